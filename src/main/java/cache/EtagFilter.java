package cache;

import java.io.File;
import java.io.FileFilter;

import app.misc.WrapperAdapter;

/** Accepts the trashed copies (name.trashN) of the adapter's cache directory. */
public final class EtagFilter implements FileFilter {
    public final WrapperAdapter adapter;

    public EtagFilter(WrapperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean accept(File file) {
        return file.getName().startsWith(((File) adapter.target).getName() + ".trash");
    }
}
