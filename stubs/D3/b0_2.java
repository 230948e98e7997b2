// Stands in for the purchases library's log handler under its short name.
package D3;

public interface b0_2 {
    void n(String tag, String msg);

    void j(String tag, String msg);

    void g(String tag, String msg);

    void h(String msg, Throwable throwable);
}
