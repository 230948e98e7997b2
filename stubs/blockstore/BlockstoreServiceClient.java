// Stands in for Play services' Block Store client, handing out the in-memory service.
package blockstore;

/** The client of the block store service. */
public final class BlockstoreServiceClient extends com.google.android.gms.common.internal.a_2 {
    public final BlockstoreService service = new BlockstoreService();

    @Override
    public Object q() {
        return service;
    }
}
