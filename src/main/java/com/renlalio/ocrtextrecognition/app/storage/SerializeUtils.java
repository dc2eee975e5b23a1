/*
 * Converts Serializable objects and lists to Base64 text and back, so they can be kept as
 * SharedPreferences strings. Encoding writes the value with ObjectOutputStream, Base64-encodes the
 * bytes and trims the result. Decoding reverses this, returning null when the bytes cannot be read
 * as the expected object. Encoders return "" on failure, while decoders may throw IOException only
 * when closing their streams.
 */
package com.renlalio.ocrtextrecognition.app.storage;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class SerializeUtils {

    /**
     * Base64-decodes the text, reads one serialized object and casts it to ArrayList.
     */
    public static <E> ArrayList<E> decodeList(String str) throws StreamCorruptedException, IOException {
        // 读取字节
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);

        // 封装到字节流
        @SuppressWarnings("resource")
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);

        // 再次封装
        ObjectInputStream objectInputStream = null;
        ArrayList<E> list = null;
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // The cast only checks that the object is an ArrayList; element type E is not checked,
            // so a mismatch shows up only when the caller uses an element.
            list = (ArrayList<E>) objectInputStream.readObject();
        } catch (final Exception e) {

        } finally {
            // IOExceptions from closing propagate to the caller, which PrefsHelper.getList
            // catches.
            if (objectInputStream != null) {
                objectInputStream.close();
            }
            byteArrayInputStream.close();

        }
        // Null whenever the stream header, class lookup or ArrayList cast failed, because the
        // catch above swallows the exception.
        return list;
    }


    /**
     * Same steps as decodeList but without any cast, so the caller's cast is the only type check.
     */
    public static Object decodeObject(String str) throws StreamCorruptedException, IOException {

        // 读取字节
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);

        // 封装到字节流
        @SuppressWarnings("resource")
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);

        // 再次封装
        ObjectInputStream objectInputStream = null;
        Object object = null;
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            object = objectInputStream.readObject();
        } catch (final Exception e) {
            // Reset explicitly so a partly failed read returns null.
            object = null;
        } finally {
            if (objectInputStream != null) {
                objectInputStream.close();
            }
            byteArrayInputStream.close();
        }

        return object;
    }

    /**
     * 編碼
     */
    public static <E> String encodeList(List<E> list) {
        // Stays "" if serialization fails, which is what the caller receives.
        String string = "";
        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;
        try {
            baos = new ByteArrayOutputStream();
            // The list and every element must be Serializable; otherwise writeObject throws
            // NotSerializableException, an IOException, and "" is returned.
            oos = new ObjectOutputStream(baos);
            oos.writeObject(list);
            // Base64.DEFAULT inserts line breaks and a trailing newline; Base64.decode accepts
            // them, and the trim below removes the trailing one.
            string = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            string = "";
        } finally {
            // Failures while closing are only logged and do not change the encoded string.
            try {
                if (null != oos) {
                    oos.flush();
                    oos.close();
                }
                if (null != baos) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return string.trim();
    }

    /**
     * 編碼
     */
    public static String encodeObject(Object object) {
        String string = "";
        // Null is returned as "" without serializing anything.
        if (object == null) {
            return string;
        } else {
            ByteArrayOutputStream baos = null;
            ObjectOutputStream oos = null;
            try {
                baos = new ByteArrayOutputStream();
                oos = new ObjectOutputStream(baos);
                oos.writeObject(object);
                // Same Base64.DEFAULT line-break handling as encodeList, trimmed before return.
                string = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
                string = "";
            } finally {
                try {
                    if (null != oos) {
                        oos.flush();
                        oos.close();
                    }
                    if (null != baos) {
                        baos.flush();
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return string.trim();
        }
    }
}
