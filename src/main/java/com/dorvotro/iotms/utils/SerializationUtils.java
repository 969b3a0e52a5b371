package com.dorvotro.iotms.utils;

import com.template.apptemplate.component.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Java serialization of cached objects to and from the bytes kept in the database.
 */
public class SerializationUtils {
    private static final String TAG = "SerializationUtils";

    /**
     * Throws IllegalArgumentException when the object holds a part that is not serializable.
     */
    public static byte[] serialize(Serializable object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            // NotSerializableException is an IOException, so a part that cannot be written ends
            // here.
            throw new IllegalArgumentException(e);
        }
        // Read only after the stream is closed, which flushes what it buffered; read inside the
        // try, the bytes could be cut short.
        return bytes.toByteArray();
    }

    /**
     * Returns null for null bytes and for bytes that do not read back, e.g. a class that changed
     * since they were written.
     */
    public static Serializable deserialize(byte[] data) {
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            LogUtils.e(TAG, "deserialize() failed: " + e);
            return null;
        }
    }
}
