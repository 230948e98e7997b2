package certs;

import android.os.IInterface;

/**
 * A certificate offered over binder.
 */
public interface CertData extends IInterface {
}
