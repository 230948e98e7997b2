package app.purchases;

import app.support.DataSource;

import java.util.Map;

/**
 * The offerings of an offerings response: each by its identifier, the current one's identifier
 * (null when there is none), and where the response came from.
 */
public final class Offerings {
    public final String currentOfferingId;
    public final Map all;
    public final DataSource dataSource;

    public Offerings(String currentOfferingId, Map all, DataSource dataSource) {
        this.currentOfferingId = currentOfferingId;
        this.all = all;
        this.dataSource = dataSource;
    }
}
