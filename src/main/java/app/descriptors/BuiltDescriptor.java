package app.descriptors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A class descriptor made by SharedCallbacks.buildClassDescriptor: the serial name and the element
 * names in index order. Elements carry no annotations.
 */
public final class BuiltDescriptor implements Descriptor {
    public final String serialName;
    public final List<String> elementNames = new ArrayList<>();

    public BuiltDescriptor(String serialName) {
        this.serialName = serialName;
    }

    public void element(String name) {
        elementNames.add(name);
    }

    @Override
    public int elementCount() {
        return elementNames.size();
    }

    @Override
    public Iterable elementAnnotations(int index) {
        elementNames.get(index);
        return Collections.emptyList();
    }

    @Override
    public String elementName(int index) {
        return elementNames.get(index);
    }

    @Override
    public String toString() {
        return serialName + elementNames;
    }
}
