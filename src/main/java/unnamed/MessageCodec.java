/*
 * Encodes and decodes messages in the protobuf wire format by reflection. fields() fixes each
 * class's numbering once and caches it, and encode walks those fields writing a tag and a value
 * for each. parse has Reader fill a fresh mutable instance, mapping each tag number back through
 * the same cached order. Nested messages recurse both ways, and a sub-message class yields its
 * instance through its public static DEFAULT_INSTANCE. valuesEqual and valuesHash read the same
 * fields, so equality follows exactly what is encoded.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The protobuf wire format for messages whose schema text is blank. A message's field numbers are
 * the 1-based positions of its own instance fields sorted by name, worked out the same way by the
 * sender and the reader. Fields are int, long, float, boolean, String, ByteString or a message;
 * enum fields are held as ints, repeated fields as lists. Default values (0, false, "", empty,
 * null) are left off the wire, as protobuf does.
 */
final class MessageCodec {
    /**
     * Wire types, held in the low three bits of each tag as number << 3 | type; skip throws on any
     * type not listed here.
     */
    private static final int VARINT = 0;
    private static final int FIXED64 = 1;
    private static final int LENGTH_DELIMITED = 2;
    private static final int FIXED32 = 5;

    /**
     * One sorted field array per class, shared by all callers; a ConcurrentHashMap so encode and
     * parse may run on several threads.
     */
    private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<>();

    private MessageCodec() {
    }

    /** The message's fields in field-number order. */
    static Field[] fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, c -> {
            List<Field> fields = new ArrayList<>();
            for (Field field : c.getDeclaredFields()) {
                // Static and synthetic fields never take a number; only the message's own instance
                // fields are numbered.
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    // Lets get and set reach private fields.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            // getDeclaredFields has no fixed order, so sorting by name is what makes both sides
            // agree: fields b, a, c are numbered a=1, b=2, c=3. Adding or renaming a field can
            // shift the numbers of the others.
            fields.sort(Comparator.comparing(Field::getName));
            return fields.toArray(new Field[0]);
        });
    }

    /**
     * Rethrows the checked reflection error as unchecked, which keeps encode and parse free of it;
     * setAccessible has already run for every field read here.
     */
    private static Object get(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object message, Object value) {
        try {
            field.set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the fields in number order into one buffer. A List field emits one tag-value pair per
     * element, all under the same number, so an empty list writes nothing.
     */
    static byte[] encode(Object message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Field[] fields = fields(message.getClass());
        for (int i = 0; i < fields.length; i++) {
            Object value = get(fields[i], message);
            if (value instanceof List) {
                for (Object element : (List<?>) value) {
                    // always is true here, so zero-valued elements are still written and the list
                    // keeps its length and order.
                    writeValue(out, i + 1, element, true);
                }
            } else {
                writeValue(out, i + 1, value, false);
            }
        }
        return out.toByteArray();
    }

    /** Writes one value under its number; a default is skipped unless it is a list element. */
    private static void writeValue(ByteArrayOutputStream out, int number, Object value, boolean always) {
        // A null field is not written at all, and neither is a null list element.
        if (value == null) {
            return;
        }
        // int and long share one varint form; a negative int is first widened to a 64-bit long, so
        // -1 takes ten bytes.
        if (value instanceof Integer || value instanceof Long) {
            long v = ((Number) value).longValue();
            if (v != 0 || always) {
                // Tag example: field 3 as a varint is 3 << 3 | 0 = 24, the single byte 0x18.
                writeVarint(out, number << 3 | VARINT);
                writeVarint(out, v);
            }
        } else if (value instanceof Boolean) {
            if ((Boolean) value || always) {
                writeVarint(out, number << 3 | VARINT);
                writeVarint(out, (Boolean) value ? 1 : 0);
            }
        } else if (value instanceof Float) {
            // Zero is judged on the bit pattern: 0.0f is skipped, but -0.0f, whose sign bit is
            // set, is written.
            int bits = Float.floatToIntBits((Float) value);
            if (bits != 0 || always) {
                writeVarint(out, number << 3 | FIXED32);
                // Four bytes, least significant first.
                writeFixed(out, bits, 4);
            }
        } else {
            // Strings, byte strings and nested messages share the length-delimited form: the tag,
            // the byte count as a varint, then the bytes.
            byte[] bytes;
            if (value instanceof String) {
                bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            } else if (value instanceof ByteString) {
                bytes = ((ByteString) value).toByteArray();
            } else {
                // Any other non-null value is taken to be a message and encoded recursively by the
                // same field rules.
                bytes = encode(value);
            }
            // A present sub-message is sent even when empty, so the reader sees it is set.
            if (bytes.length > 0 || always || value instanceof ProtoMessage) {
                writeVarint(out, number << 3 | LENGTH_DELIMITED);
                writeVarint(out, bytes.length);
                out.write(bytes, 0, bytes.length);
            }
        }
    }

    /**
     * Seven bits per byte, lowest group first, with the high bit marking that more bytes follow:
     * 300 (0x12C) becomes 0xAC, 0x02. The unsigned shift makes a negative value end after ten
     * bytes.
     */
    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    /**
     * Writes size bytes of value, least significant first.
     */
    private static void writeFixed(ByteArrayOutputStream out, long value, int size) {
        for (int i = 0; i < size; i++) {
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T parse(T defaultInstance, byte[] bytes) throws InvalidProtocolBufferException {
        return (T) new Reader(bytes).readMessage((ProtoMessage<?, ?>) defaultInstance, bytes.length);
    }

    /** The default instance of a message class, loading the class so it registers. */
    private static ProtoMessage<?, ?> defaultInstanceOf(Class<?> type) {
        try {
            // getField finds only public fields, so each nested message class needs a public
            // static DEFAULT_INSTANCE; any reflective failure becomes IllegalStateException, not a
            // parse error.
            return (ProtoMessage<?, ?>) type.getField("DEFAULT_INSTANCE").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No default instance for " + type, e);
        }
    }

    /** Reads fields from a byte array, one message at a time. */
    private static final class Reader {
        private final byte[] bytes;
        /**
         * One cursor for the whole array: a nested readMessage advances it, and the caller carries
         * on from where the nested message ended.
         */
        private int position;

        Reader(byte[] bytes) {
            this.bytes = bytes;
        }

        Object readMessage(ProtoMessage<?, ?> defaultInstance, int end) throws InvalidProtocolBufferException {
            // Fields are set on the instance newMutableInstance returns, and that same instance is
            // the result.
            ProtoMessage<?, ?> message = defaultInstance.newMutableInstance();
            Field[] fields = fields(message.getClass());
            // Repeated fields start out sharing an empty list; each gets its own on first use.
            boolean[] ownList = new boolean[fields.length];
            // end is the array length for the top message and start + length for a nested one.
            while (position < end) {
                long tag = readVarint();
                // Tag 0x1A is 26 = 3 << 3 | 2, which means field 3, length-delimited.
                int number = (int) (tag >>> 3);
                int wireType = (int) (tag & 7);
                // Numbers this class has no field for, 0 included, are skipped by wire type, so
                // unknown fields are dropped rather than rejected.
                if (number < 1 || number > fields.length) {
                    skip(wireType);
                    continue;
                }
                Field field = fields[number - 1];
                Class<?> type = field.getType();
                // A plain field seen more than once keeps the last value read, while a repeated
                // one appends.
                if (List.class.isAssignableFrom(type)) {
                    // The element class comes from the declared type argument, so the field needs
                    // one, such as List<String>; a raw List fails the ParameterizedType cast.
                    Class<?> elementType = (Class<?>) ((ParameterizedType) field.getGenericType())
                            .getActualTypeArguments()[0];
                    List<Object> list = (List<Object>) get(field, message);
                    // ProtoList fields get a ProtoArrayList and others a plain ArrayList, and the
                    // new list is stored in the field before its first element is added.
                    if (!ownList[number - 1]) {
                        list = ProtoList.class.isAssignableFrom(type) ? new ProtoArrayList<>() : new ArrayList<>();
                        set(field, message, list);
                        ownList[number - 1] = true;
                    }
                    list.add(readValue(elementType, wireType));
                } else {
                    set(field, message, readValue(type, wireType));
                }
            }
            // Stopping anywhere but exactly at end means the last field ran past the message's
            // boundary, so the declared length was shorter than the fields it held.
            if (position != end) {
                throw new InvalidProtocolBufferException("Message overran its length");
            }
            return message;
        }

        private Object readValue(Class<?> type, int wireType) throws InvalidProtocolBufferException {
            // Primitive field classes choose the fixed-form reads; every other class is
            // length-delimited.
            if (type == int.class) {
                expect(wireType, VARINT);
                // Keeping the low 32 bits undoes the widening done on encode: the ten-byte -1
                // reads back as long -1, then int -1.
                return (int) readVarint();
            } else if (type == long.class) {
                expect(wireType, VARINT);
                return readVarint();
            } else if (type == boolean.class) {
                expect(wireType, VARINT);
                // Any nonzero varint reads as true.
                return readVarint() != 0;
            } else if (type == float.class) {
                expect(wireType, FIXED32);
                return Float.intBitsToFloat((int) readFixed(4));
            }
            expect(wireType, LENGTH_DELIMITED);
            int length = (int) readVarint();
            // Checked against the bytes left in the whole array, not the enclosing message's end;
            // a value running past its parent is caught by that parent's position != end check.
            // The int cast keeps the low 32 bits, and the length is refused unless it fits.
            if (length < 0 || length > bytes.length - position) {
                throw new InvalidProtocolBufferException("Truncated message");
            }
            int start = position;
            if (type == String.class) {
                position += length;
                // Malformed UTF-8 is decoded to replacement characters rather than failing.
                return new String(bytes, start, length, StandardCharsets.UTF_8);
            } else if (type == ByteString.class) {
                position += length;
                return ByteString.copyFrom(Arrays.copyOfRange(bytes, start, start + length));
            }
            // Any other class is read as a nested message bounded by start + length, and that call
            // moves position itself.
            return readMessage(defaultInstanceOf(type), start + length);
        }

        private void expect(int wireType, int expected) throws InvalidProtocolBufferException {
            // A field whose wire type does not match its Java type fails the whole parse rather
            // than being skipped.
            if (wireType != expected) {
                throw new InvalidProtocolBufferException("Wire type " + wireType + " where " + expected + " was expected");
            }
        }

        /**
         * Moves past one unknown value of the given wire type without keeping it.
         */
        private void skip(int wireType) throws InvalidProtocolBufferException {
            switch (wireType) {
                case VARINT:
                    readVarint();
                    break;
                case FIXED64:
                    readFixed(8);
                    break;
                case LENGTH_DELIMITED:
                    int length = (int) readVarint();
                    if (length < 0 || length > bytes.length - position) {
                        throw new InvalidProtocolBufferException("Truncated message");
                    }
                    position += length;
                    break;
                case FIXED32:
                    readFixed(4);
                    break;
                default:
                    throw new InvalidProtocolBufferException("Unsupported wire type " + wireType);
            }
        }

        private long readVarint() throws InvalidProtocolBufferException {
            long result = 0;
            // At most ten bytes, at shifts 0, 7, ..., 63, which covers 64 bits; a tenth byte whose
            // high bit is still set is malformed.
            for (int shift = 0; shift < 64; shift += 7) {
                if (position >= bytes.length) {
                    throw new InvalidProtocolBufferException("Truncated varint");
                }
                byte b = bytes[position++];
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new InvalidProtocolBufferException("Malformed varint");
        }

        private long readFixed(int size) throws InvalidProtocolBufferException {
            // Little-endian, matching writeFixed.
            if (bytes.length - position < size) {
                throw new InvalidProtocolBufferException("Truncated fixed-width value");
            }
            long result = 0;
            for (int i = 0; i < size; i++) {
                result |= (long) (bytes[position++] & 0xFF) << (8 * i);
            }
            return result;
        }
    }

    /**
     * Equal only for exactly the same class, then field by field with Objects.equals; list fields
     * compare element by element and nested messages through their own equals.
     */
    static boolean valuesEqual(Object message, Object other) {
        if (message == other) {
            return true;
        }
        if (other == null || message.getClass() != other.getClass()) {
            return false;
        }
        for (Field field : fields(message.getClass())) {
            if (!Objects.equals(get(field, message), get(field, other))) {
                return false;
            }
        }
        return true;
    }

    static int valuesHash(Object message) {
        Field[] fields = fields(message.getClass());
        Object[] values = new Object[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = get(fields[i], message);
        }
        // The class name is mixed in so two classes with equal field values usually hash
        // differently.
        return 31 * message.getClass().getName().hashCode() + Arrays.hashCode(values);
    }
}
