/*
 * Wraps one string value that acts as a product id and exposes it in a single-entry map under the
 * key product_id. The same value doubles as the separator when joining elements into text. The
 * kind argument only changes how a null value is rejected, and the no-argument constructor leaves
 * value null. join creates a fresh builder and passes it to appendJoined, which converts each
 * element through toCharSequence.
 */
package app.purchases;

import callbacks.Callback;
import collections.MapUtils;
import contracts.Identifiable;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import base.Pair2;

import kotlin.jvm.internal.Intrinsics;

public class ProductIdentity implements Identifiable {
    public String value;

    /**
     * kind only decides how a null argument is checked. Case 6 checks nothing, so value may be null.
     */
    public ProductIdentity(String value, int kind) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(value, "productId");
                this.value = value;
                return;
            case 5:
                Objects.requireNonNull(value);
                this.value = value;
                return;
            case 6:
                this.value = value;
                return;
            default:
                // Any kind other than 1, 5 or 6 lands here and reports a null under the name
                // redemptionToken.
                Intrinsics.checkNotNullParameter(value, "redemptionToken");
                this.value = value;
                return;
        }
    }

    public static CharSequence toCharSequence(Object element) {
        Objects.requireNonNull(element);
        // CharSequence elements are kept as they are, anything else goes through toString, and a
        // null element throws.
        return (element instanceof CharSequence) ? (CharSequence) element : element.toString();
    }

    public Map<String, String> toMap() {
        return MapUtils.mapOf(new Pair2("product_id", getValue()));
    }

    @Override
    public String getProductId() {
        return this.value;
    }

    @Override
    public void bind(Callback callback) {
    }

    public String getValue() {
        return this.value;
    }

    /* Appends the elements' text to sb, separated by value. */
    public void appendJoined(StringBuilder sb, Iterator it) {
        try {
            if (it.hasNext()) {
                ((Appendable) sb).append(toCharSequence(it.next()));
                while (it.hasNext()) {
                    ((Appendable) sb).append((CharSequence) this.value);
                    ((Appendable) sb).append(toCharSequence(it.next()));
                }
            }
        } catch (IOException e) {
            // StringBuilder never throws IOException, but Appendable declares it, so this catch
            // only satisfies the checked signature.
            throw new AssertionError(e);
        }
    }

    /**
     * With value ", " and list ["a", 1], the result is "a, 1"; an empty list yields an empty
     * string.
     */
    public String join(List<? extends Object> list) {
        Iterator<? extends Object> it = list.iterator();
        StringBuilder sb = new StringBuilder();
        appendJoined(sb, it);
        return sb.toString();
    }

    public ProductIdentity() {
    }
}
