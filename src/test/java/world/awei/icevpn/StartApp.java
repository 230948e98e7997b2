package world.awei.icevpn;

import app.purchases4.PurchasesManager;

import java.util.Arrays;

import messaging.StandardCallCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: starts the app and asks one of its channels a question. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Started " + activity.getClass().getName());
        new PurchasesManager(activity.messenger, "flutter/sensitivecontent", StandardCallCodec.INSTANCE, null, 17)
                .send(Arrays.asList("SensitiveContent.isSupported", null),
                        answer -> System.out.println("flutter/sensitivecontent SensitiveContent.isSupported answered " + answer));
    }
}
