package app.offerings;

import app.runtime.FunctionBase;
import app.logging.LogIntent;
import functions.Supplier;
import app.purchases.Dispatcher;
import collections.CollectionUtils;

import java.util.Map;

public final class LogMessageSupplier extends FunctionBase implements Supplier {
    public LogMessageSupplier(LogIntent intent, Map productData, int kind) {
        super(0);
        this.kind = kind;
        this.intent = intent;
        this.productData = productData;
    }

    // kind selects the message: 0 = caching term skus, 1 = retrieved product data, else = offerings response size
    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1 falls to the size message. intent must be non-null in every
        // branch, because prefixes() is called before the message is built.
        switch (kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append(CollectionUtils.joinToString(this.intent.prefixes(), "", null, null, null, 62));
                sb.append(' ');
                // The map itself fills the %s, so its own string form appears in the message.
                return Dispatcher.format(new Object[]{this.productData}, 1, "Caching term skus for receipts: \n %s", sb);
            case 1:
                StringBuilder sb2 = new StringBuilder();
                sb2.append(CollectionUtils.joinToString(this.intent.prefixes(), "", null, null, null, 62));
                sb2.append(' ');
                return Dispatcher.format(new Object[]{this.productData}, 1, "Retrieved productData: %s", sb2);
            default:
                StringBuilder sb3 = new StringBuilder();
                sb3.append(CollectionUtils.joinToString(this.intent.prefixes(), "", null, null, null, 62));
                sb3.append(' ');
                // productData must be non-null here since size() is called; the count is boxed to
                // fill the %d placeholder.
                return Dispatcher.format(new Object[]{Integer.valueOf(this.productData.size())}, 1, "Building offerings response with %d products", sb3);
        }
    }

    public final LogIntent intent;
    public final Map productData;
    public final int kind;
}
