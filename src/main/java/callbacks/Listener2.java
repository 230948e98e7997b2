package callbacks;

import java.util.List;

/** A subtitle holding a single cue list shown from time 0. */
public interface Listener2 {
    int getType();

    int getOffsetSign(long timeUs);

    long getCount(int index);

    List getItems(long timeUs);
}
