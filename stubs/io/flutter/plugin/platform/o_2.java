// Stands in for a Flutter platform-plugin object whose f(flag) sets its flag a.
package io.flutter.plugin.platform;

public class o_2 {
    public boolean a = true;

    public void f(boolean flag) {
        a = flag;
    }
}
