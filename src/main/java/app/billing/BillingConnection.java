// Stand-in for the connection to the store's billing service, which is not on this machine.
package app.billing;

/**
 * The connection to the billing service. There is no service to reach here: connect() returns
 * without connecting, so nothing is ever bought or paid for through it.
 */
public class BillingConnection {

    public void connect() {
    }
}
