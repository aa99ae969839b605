/*
 * Every read and write method casts this to ParcelWriter and uses its Parcel, so only ParcelWriter
 * instances work here. Int and Parcelable fields go through writeHeader or hasField. A nested
 * VersionedParcelable is stored as its Parcelizer's class name, followed by data that the
 * Parcelizer's static write method puts into a sub-parcel. It is read back by loading that class
 * and calling its static read method. Three caches, passed on to every sub-parcel, hold the
 * resolved classes and methods.
 */
package app.cropper;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.util.DialogWindowHelper;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/** Writes and reads numbered fields of a Parcel; nested objects go through their Parcelizer classes. */
public abstract class VersionedParcelerBase {
    /**
     * Maps a value's class name to its Parcelizer class; filled by getParcelizerClass.
     */
    public final ArrayMap classCache;
    /**
     * Maps a Parcelizer class name to its static read method.
     */
    public final ArrayMap readCache;
    /**
     * Maps a value's class name to its Parcelizer's static write method.
     */
    public final ArrayMap writeCache;

    public VersionedParcelerBase(ArrayMap readCache, ArrayMap writeCache, ArrayMap classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    public abstract void writeHeader(int fieldId);

    public abstract boolean hasField(int fieldId);

    public abstract ParcelWriter createSubParcel();

    /**
     * Returns defaultValue when hasField finds no record with fieldId; otherwise reads the int
     * right after that record's header.
     */
    public final int readIntField(int defaultValue, int fieldId) {
        if (!hasField(fieldId)) {
            return defaultValue;
        }
        ParcelWriter writer = (ParcelWriter) this;
        return writer.parcel.readInt();
    }

    /**
     * The header goes first, so this record's length slot is filled when the next header is
     * written.
     */
    public final void writeIntField(int value, int fieldId) {
        writeHeader(fieldId);
        ParcelWriter writer = (ParcelWriter) this;
        writer.parcel.writeInt(value);
    }

    public final Parcelable readParcelableField(Parcelable parcelable, int fieldId) {
        if (!hasField(fieldId)) {
            return parcelable;
        }
        ParcelWriter writer = (ParcelWriter) this;
        // Parcelables are unmarshalled with the class loader that loaded ParcelWriter.
        ClassLoader loader = ParcelWriter.class.getClassLoader();
        return writer.parcel.readParcelable(loader);
    }

    public final void writeParcelableField(Parcelable value, int fieldId) {
        writeHeader(fieldId);
        ParcelWriter writer = (ParcelWriter) this;
        writer.parcel.writeParcelable(value, 0);
    }

    /**
     * Reads from the current Parcel position with no hasField check, so the position must be where
     * writeVersionedField wrote the name.
     */
    public final VersionedParcelable readVersionedField() {
        ParcelWriter writer = (ParcelWriter) this;
        String typeName = writer.parcel.readString();
        // A null name is how writeVersionedField records a null value.
        if (typeName == null) {
            return null;
        }
        // The sub-parcel starts just after the name, where the Parcelizer's data begins.
        Object[] args = {createSubParcel()};
        try {
            Method method = getReadMethod(typeName);
            return (VersionedParcelable) method.invoke(null, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("VersionedParcel encountered IllegalAccessException", e);
        } catch (InvocationTargetException e) {
            // Runtime exceptions thrown inside read come out unwrapped; checked ones are wrapped
            // together with the InvocationTargetException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException("VersionedParcel encountered InvocationTargetException", e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("VersionedParcel encountered NoSuchMethodException", e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("VersionedParcel encountered ClassNotFoundException", e);
        }
    }

    public final void writeVersionedField(VersionedParcelable value) {
        if (value == null) {
            ParcelWriter writer = (ParcelWriter) this;
            writer.parcel.writeString(null);
            return;
        }
        Class<?> parcelizerClass;
        try {
            // When no Parcelizer class can be loaded, this throws a RuntimeException naming the
            // value's simple class name.
            parcelizerClass = getParcelizerClass(value.getClass());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(value.getClass().getSimpleName().concat(" does not have a Parcelizer"), e);
        }
        // The Parcelizer's full name is stored, not the value's class name, and readVersionedField
        // passes it to getReadMethod.
        String typeName = parcelizerClass.getName();
        ParcelWriter writer = (ParcelWriter) this;
        writer.parcel.writeString(typeName);
        // Created after the name is written, so the Parcelizer's fields start right after it.
        ParcelWriter subParcel = createSubParcel();
        Object[] args = {value, subParcel};
        try {
            Method method = getWriteMethod(value.getClass());
            method.invoke(null, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("VersionedParcel encountered IllegalAccessException", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException("VersionedParcel encountered InvocationTargetException", e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("VersionedParcel encountered NoSuchMethodException", e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("VersionedParcel encountered ClassNotFoundException", e);
        }
        // Store the length of the last field written into the sub-parcel
        int lastField = subParcel.currentField;
        // The sub-parcel's writeHeader only fills a field's slot when a later header follows, so
        // the last field needs this step. Example: a last header at 200 with data ending at 216
        // writes 16 at offset 200.
        if (lastField >= 0) {
            int start = subParcel.fieldOffsets.get(lastField);
            Parcel parcel = subParcel.parcel;
            int position = parcel.dataPosition();
            parcel.setDataPosition(start);
            parcel.writeInt(position - start);
            parcel.setDataPosition(position);
        }
    }

    /**
     * Looks up a static write(clazz, VersionedParcelerBase) declared on the Parcelizer; its first
     * parameter must be exactly the value's class. The result is cached under the value's class
     * name, so later calls skip reflection.
     */
    public final Method getWriteMethod(Class<?> clazz) throws ClassNotFoundException, NoSuchMethodException {
        String className = clazz.getName();
        SimpleArrayMap cache = this.writeCache;
        Method method = (Method) cache.get(className);
        if (method == null) {
            Class<?> parcelizerClass = getParcelizerClass(clazz);
            System.currentTimeMillis();
            Class<?>[] parameters = new Class[2];
            parameters[0] = clazz;
            parameters[1] = VersionedParcelerBase.class;
            method = parcelizerClass.getDeclaredMethod("write", parameters);
            cache.put(clazz.getName(), method);
        }
        return method;
    }

    /**
     * name is a Parcelizer class name. The class is loaded and initialized with this class's
     * loader, and its declared read(VersionedParcelerBase) is cached under that name.
     */
    public final Method getReadMethod(String name) throws ClassNotFoundException, NoSuchMethodException {
        SimpleArrayMap cache = this.readCache;

        Method method = (Method) cache.get(name);
        if (method == null) {
            System.currentTimeMillis();
            Class<?> parcelizerClass = Class.forName(name, true, VersionedParcelerBase.class.getClassLoader());
            Class<?>[] parameters = new Class[1];
            parameters[0] = VersionedParcelerBase.class;
            method = parcelizerClass.getDeclaredMethod("read", parameters);
            cache.put(name, method);
        }
        return method;
    }

    /**
     * The Parcelizer name passed to Class.forName is built from the package name, ".", the simple
     * name and "Parcelizer". It is loaded without initialization through the value's own class
     * loader. Only found classes are cached, so a failed lookup is tried again on every call.
     */
    public final Class<?> getParcelizerClass(Class<?> clazz) throws ClassNotFoundException {
        String className = clazz.getName();
        SimpleArrayMap cache = this.classCache;

        Class<?> cached = (Class<?>) cache.get(className);
        if (cached == null) {
            String packageName = clazz.getPackage().getName();
            String simpleName = clazz.getSimpleName();
            String parcelizerName = DialogWindowHelper.concatFourStrings(packageName, ".", simpleName, "Parcelizer");
            cached = Class.forName(parcelizerName, false, clazz.getClassLoader());
            cache.put(clazz.getName(), cached);
        }
        return cached;
    }
}
