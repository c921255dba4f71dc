/*
 * Reads the bundled JSON catalogue afresh on every call and turns parts of it into kitapi data
 * objects. getKitTypes maps the kitTypes array through the list type from KitTypeListToken.
 * getKitInfo scans the kits array for a matching id and maps only that object. Both go through
 * fromJson, which recurses over lists, strings, ints, enums and plain data classes. Both turn any
 * JSONException into IllegalStateException, and nothing is cached between calls.
 */
package unnamed;

import android.content.Context;

import com.google.android.things.companion.kitapi.data.KitInfo;
import com.google.android.things.companion.kitapi.data.KitTypeInfo;
import com.google.android.things.companion.kitapi.local.KitTypeListToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The kit catalogue bundled with the app (res/raw/kits.json): the kit types offered for assembly
 * and, by kit id, each kit's instructions and peripheral tests. Loads are synchronous.
 *
 * <p>The JSON keys are the public field names of the kitapi data classes, which are filled in by
 * reflection through their no-argument constructors.
 */
public final class KitRepository {
    private final Context context;

    public KitRepository(Context context) {
        this.context = context;
    }

    /** Every kit type, in file order. */
    @SuppressWarnings("unchecked")
    public List<KitTypeInfo> getKitTypes() {
        try {
            // The token's type is a parameterized List, so fromJson takes its list branch and maps
            // each entry by the element type.
            return (List<KitTypeInfo>) fromJson(
                    readCatalog().getJSONArray("kitTypes"), new KitTypeListToken().getType());
        } catch (JSONException e) {
            throw new IllegalStateException("Bad kit catalogue", e);
        }
    }

    /** The kit with the id, or null when the catalogue has none. */
    public KitInfo getKitInfo(int kitId) {
        try {
            JSONArray kits = readCatalog().getJSONArray("kits");
            // A linear scan that returns the first kit whose id matches; later kits with the same
            // id are never reached.
            for (int i = 0; i < kits.length(); i++) {
                JSONObject kit = kits.getJSONObject(i);
                // getInt throws JSONException for a kit without an id, and that fails the whole
                // lookup.
                if (kit.getInt("id") == kitId) {
                    return (KitInfo) fromJson(kit, KitInfo.class);
                }
            }
            return null;
        } catch (JSONException e) {
            throw new IllegalStateException("Bad kit catalogue", e);
        }
    }

    private JSONObject readCatalog() throws JSONException {
        // A limit of 0 reads the whole file as UTF-8 text.
        return new JSONObject(NearbySetupUtils.readStreamText(
                context.getResources().openRawResource(R.raw.kits), 0, 0));
    }

    /** Maps a JSON value onto the type: a list, a string, an int, an enum by name or a data class. */
    private static Object fromJson(Object json, Type type) throws JSONException {
        // A JSON null maps to a Java null, whatever the target type.
        if (json == JSONObject.NULL) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            // Only List<E> occurs in the data classes; a mutable list, as peripheral test
            // selection removes from it.
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i), elementType));
            }
            return list;
        }
        Class<?> cls = (Class<?>) type;
        if (cls == String.class) {
            // toString lets a JSON number fill a String field; for example 3 becomes "3".
            return json.toString();
        }
        if (cls == int.class || cls == Integer.class) {
            // intValue truncates, so 2.7 in the file gives 2. A JSON string here throws
            // ClassCastException, which is not caught.
            return ((Number) json).intValue();
        }
        if (cls.isEnum()) {
            // Needs the exact constant name; any other text throws IllegalArgumentException.
            return enumValue(cls, json.toString());
        }
        // Anything that reaches this point must be a JSON object, or the cast throws
        // ClassCastException.
        JSONObject object = (JSONObject) json;
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            // Allows a no-argument constructor that is not public.
            constructor.setAccessible(true);
            Object value = constructor.newInstance();
            // getFields lists public fields only, inherited ones included. Fields absent from the
            // JSON keep the values the constructor set, and JSON keys with no matching field are
            // ignored.
            for (Field field : cls.getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && object.has(field.getName())) {
                    field.set(value, fromJson(object.get(field.getName()), field.getGenericType()));
                }
            }
            return value;
        } catch (ReflectiveOperationException e) {
            // Covers a missing no-argument constructor, an abstract class, and a constructor that
            // throws.
            throw new IllegalStateException("Cannot make a " + cls.getName(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> cls, String name) {
        // The raw Class cast lets Enum.valueOf accept a class whose enum type is known only at run
        // time.
        return Enum.valueOf((Class) cls, name);
    }
}
