/*
 * Represents a certificate that is compared by content and served over a binder interface. A
 * subclass supplies the full encoded bytes through getBytes, while the constructor hashes a
 * 25-byte prefix once. That hash backs hashCode and is checked before the full bytes in equals.
 * Transaction code 1 is answered with the bytes wrapped in a binder, and code 2 with the hash.
 */
package app.purchases2;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import binder.StubBase;

import certs.CertData;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import blockstore.ParcelHelper;

import wrappers.BytesWrapper;

public abstract class GoogleCertificate extends StubBase implements CertData {
    public final int certHash;

    /**
     * Rejects any prefix that is not exactly 25 bytes. The hash is fixed at construction, so
     * getBytes must keep returning the same content for equals and hashCode to agree.
     */
    public GoogleCertificate(byte[] bytes) {
        super("com.google.android.gms.common.internal.ICertData", 1);
        if (bytes.length != 25) {
            throw new IllegalArgumentException();
        }
        this.certHash = Arrays.hashCode(bytes);
    }

    /**
     * ISO-8859-1 is a charset every Java platform must support, so the catch is treated as
     * impossible.
     */
    public static byte[] toIso88591Bytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GoogleCertificate)) {
            return false;
        }
        try {
            // Nothing below throws RemoteException; this keeps its handler legal.
            if (false) {
                throw (RemoteException) null;
            }
            GoogleCertificate other = (GoogleCertificate) obj;
            // Unequal hashes prove the prefixes differ, so the full byte comparison runs only when
            // the hashes match.
            if (other.certHash != this.certHash) {
                return false;
            }
            byte[] otherBytes = new BytesWrapper(other.getBytes()).bytes;
            return Arrays.equals(getBytes(), otherBytes);
        } catch (RemoteException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
        }
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        // Codes other than 1 and 2 return false without writing a reply.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            reply.writeNoException();
            reply.writeInt(this.certHash);
        } else {
            byte[] bytes = getBytes();
            BytesWrapper wrapper = new BytesWrapper(bytes);
            reply.writeNoException();
            int flags = ParcelHelper.flags;
            reply.writeStrongBinder(wrapper);
        }
        return true;
    }

    public abstract byte[] getBytes();

    @Override
    public final int hashCode() {
        return this.certHash;
    }
}
