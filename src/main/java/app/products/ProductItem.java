package app.products;

/**
 * A product offered in the store, with the details the store gives for it.
 */
public final class ProductItem {
    private final Details details;

    public ProductItem(Details details) {
        this.details = details;
    }

    public Details details() {
        return details;
    }

    public String getProductId() {
        return details.id();
    }

    public static final class Details {
        private final String id;
        private final String title;
        private final String price;

        public Details(String id, String title, String price) {
            this.id = id;
            this.title = title;
            this.price = price;
        }

        public String id() {
            return id;
        }

        public String title() {
            return title;
        }

        public String price() {
            return price;
        }
    }
}
