package channels;

/** A text editing state: the text and its composing range (-1 when there is none). */
public final class EditingValue {
    public final String text;
    public final int start;
    public final int end;

    public EditingValue(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }
}
