/*
 * Wraps a File as RecyclableData: get returns the same file object, and getDataClass reports its
 * runtime class, which may be a File subclass. The source type is the constant 1, and recycle
 * releases nothing.
 */
package app.data;

import androidx.activity.p_2;

import java.io.File;

import resource.RecyclableData;

public final class FileDataFetcher implements RecyclableData {
    public final Object file;

    public FileDataFetcher(File file) {
        p_2.f(file);
        this.file = file;
    }

    @Override
    public final int getDataSourceType() {
        return 1;
    }

    @Override
    public final Class<File> getDataClass() {
        return (Class<File>) this.file.getClass();
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final void recycle() {
    }
}
