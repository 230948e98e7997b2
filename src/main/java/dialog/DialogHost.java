package dialog;

/** The host of a dialog whose cancel or dismiss needs no action (CancelListener and DismissListener past mode 0). */
public interface DialogHost {
}
