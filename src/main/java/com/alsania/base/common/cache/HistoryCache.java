/*
 * Keeps a bounded list that lasts across app runs. The constructor reads the whole list back from
 * a file in the app's files directory, and each add or remove rewrites that file with Java
 * serialization. Reads use only the in-memory list. AbstractList builds its other operations, such
 * as remove(Object), on these overrides, so they save too. Items must be serializable for a save
 * to succeed; read and write failures are only logged.
 */
package com.alsania.base.common.cache;

import android.content.Context;

import com.alsania.base.common.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.AbstractList;
import java.util.ArrayList;

/**
 * A list of at most max items (newest at 0, so the last go), serialized to a file under the given
 * name on every change and read back on creation.
 */
public class HistoryCache<T> extends AbstractList<T> {

    private final File file;
    private final int max;
    /**
     * Replaced by the stored list when the file reads back; stays empty if the file is missing or
     * cannot be read.
     */
    private ArrayList<T> items = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public HistoryCache(Context context, String name, int max) {
        this.file = new File(context.getFilesDir(), name);
        this.max = max;
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                items = (ArrayList<T>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                Logger.log("HistoryCache", e.toString());
            }
        }
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, T item) {
        items.add(index, item);
        // Trims from the end, so an add past max drops the oldest entries. With max 2, adding c at
        // 0 to [b, a] gives [c, b, a], trimmed to [c, b].
        while (items.size() > max) {
            items.remove(items.size() - 1);
        }
        // Saved after the trim, so the file never holds more than max items.
        save();
    }

    @Override
    public T remove(int index) {
        T item = items.remove(index);
        save();
        return item;
    }

    private void save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(items);
        } catch (IOException e) {
            Logger.log("HistoryCache", e.toString());
        }
    }
}
