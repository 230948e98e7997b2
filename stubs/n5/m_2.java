// Stands in for the dispatcher that the kind-16 holder only stores.
package n5;

public final class m_2 {
}
