/*
 * Writes and reads a tagged binary encoding of objects over Data streams, so that readObject
 * rebuilds what writeObject produced. Every value starts with a header byte and a null flag, and
 * then a type tag byte selects the layout. StreamSerializable instances and arrays carry class
 * names and delegate their fields to writeTo/readFrom. Object[], Hashtable, Vector and Stack
 * recurse element by element. Wrappers, strings, dates, images, fonts, commands and primitive
 * arrays use fixed layouts. Reader and writer must agree on each tag's field order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Stack;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public final class ObjectStreams {
    /**
     * Static-only helper; the private constructor blocks instances.
     */
    private ObjectStreams() {
    }

    /**
     * Loads the named class and throws IOException unless it implements StreamSerializable. A
     * ClassNotFoundException from Class.forName is passed on to the caller.
     */
    private static Class streamableClass(String name) throws ClassNotFoundException, IOException {
        Class c = Class.forName(name);

        if(!StreamSerializable.class.isAssignableFrom(c)) {
            throw new IOException("Not a StreamSerializable: " + name);
        }

        return c;
    }

    /**
     * Writes one value: header byte, null flag and, for non-null values, a type tag plus that
     * tag's payload. The instanceof checks run in order and the first match wins, so a
     * StreamSerializable[] takes tag 1 before the general Object[] branch.
     */
    public static void writeObject(Object object, DataOutputStream dos) throws IOException {
        dos.writeByte(1);

        // A null value ends here after the flag, with no tag. This is how nulls nested inside
        // arrays, tables and vectors are kept.
        dos.writeBoolean(object == null);

        if(object == null) {
            return;
        }

        // Tag 0 stores the runtime class name so the reader can create the same class before
        // handing it the stream.
        if(object instanceof StreamSerializable) {
            dos.writeByte(0);

            dos.writeUTF(object.getClass().getName());

            // 把序列化任务移交给实例本身:
            ((StreamSerializable) object).writeTo(dos);
            return;
        }

        // Tag 1 layout: element class name, length, then for each element a class-reference byte
        // followed by that element's own writeTo data.
        if(object instanceof StreamSerializable[]) {
            dos.writeByte(1);

            String className = object.getClass().getName();
            // Strips the array class name down to the element type; for example, "[Lunnamed.Unit;"
            // gives "unnamed.Unit".
            dos.writeUTF(className.substring(className.lastIndexOf('[') + 2, className.length() - 1));

            StreamSerializable[] sos = (StreamSerializable[]) object;
            dos.writeInt(sos.length);

            // 每个元素前写一个字节: 0 表示随后写出新类名, 其他值为已写出类的序号
            Hashtable map = new Hashtable();
            // idx is the reference number of the class held in last, and count is how many
            // distinct classes have been named so far. References therefore run from 1 upward.
            byte idx = 0;
            byte count = 0;
            Class last = null;
            int i = 0;
            while(i < sos.length) {
                StreamSerializable streamableObject = sos[i];
                Class currentClass = streamableObject.getClass();

                // Example: elements of classes A, A, B, A write 0 "A", 1, 0 "B", 1, because A gets
                // reference 1 and B gets reference 2 when each is first named.
                if(currentClass == last) {
                    dos.writeByte(idx);
                } else {
                    // A class that was named earlier but is not the last one is found in the map;
                    // last and idx stay unchanged in that case.
                    Byte temp = (Byte)map.get(currentClass);

                    if(temp != null) {
                        dos.writeByte(temp.byteValue());
                    } else {
                        dos.writeByte(0);
                        dos.writeUTF(currentClass.getName());
                        last = currentClass;

                        count++;
                        idx = count;
                        map.put(last, new Byte(idx));
                    }
                }

                streamableObject.writeTo(dos);
                i++;
            }

            return;
        }

        // Tag 2 covers other object arrays. String[] is excluded here so that it reaches the tag
        // 30 branch. Each element goes through writeObject, so it gets its own header, null flag
        // and tag.
        if(object instanceof Object[] && !(object instanceof String[])) {
            dos.writeByte(2);

            Object[] array = (Object[]) object;
            dos.writeInt(array.length);

            int i = 0;
            while(i < array.length) {
                Object obj = array[i];
                ObjectStreams.writeObject(obj, dos);
                i++;
            }

            return;
        }

        // Tags 3 to 6 store the boxed integer types at their natural widths.
        if(object instanceof Byte) {
            dos.writeByte(3);

            Byte b = (Byte) object;
            dos.writeByte(b.byteValue());

            return;
        }

        if(object instanceof Short) {
            dos.writeByte(4);

            Short s = (Short) object;
            dos.writeShort(s.shortValue());

            return;
        }

        if(object instanceof Integer) {
            dos.writeByte(5);

            Integer i = (Integer) object;
            dos.writeInt(i.intValue());

            return;
        }

        if(object instanceof Long) {
            dos.writeByte(6);

            Long w = (Long) object;
            dos.writeLong(w.longValue());

            return;
        }

        // Strings and StringBuffers use writeUTF, whose modified UTF-8 form must fit in 65535
        // bytes or the stream throws UTFDataFormatException.
        if(object instanceof String) {
            dos.writeByte(9);

            String s = (String) object;
            dos.writeUTF(s);

            return;
        }

        if(object instanceof StringBuffer) {
            dos.writeByte(10);

            StringBuffer buffer = (StringBuffer) object;
            dos.writeUTF(buffer.toString());

            return;
        }

        if(object instanceof Character) {
            dos.writeByte(11);

            Character c = (Character) object;
            dos.writeChar(c.charValue());

            return;
        }

        if(object instanceof Boolean) {
            dos.writeByte(12);

            Boolean bool = (Boolean) object;
            dos.writeBoolean(bool.booleanValue());

            return;
        }

        // Date and Calendar both keep only the millisecond instant; a Calendar's time zone and
        // other settings are not written.
        if(object instanceof Date) {
            dos.writeByte(13);

            Date date = (Date) object;
            dos.writeLong(date.getTime());

            return;
        }

        if(object instanceof Calendar) {
            dos.writeByte(14);

            Calendar cal = (Calendar) object;
            dos.writeLong(cal.getTime().getTime());

            return;
        }

        // Random writes only its tag. No seed or state is stored, and the reader creates a fresh
        // Random.
        if(object instanceof Random) {
            dos.writeByte(15);
            return;
        }

        // Tag 16 writes the entry count first, then each key followed by its value, both through
        // writeObject.
        if(object instanceof Hashtable) {
            dos.writeByte(16);

            Hashtable table = (Hashtable) object;
            int size = table.size();
            dos.writeInt(size);

            Enumeration e = table.keys();
            while(e.hasMoreElements()) {
                Object key = e.nextElement();
                ObjectStreams.writeObject(key, dos);

                Object value = table.get(key);
                ObjectStreams.writeObject(value, dos);
            }

            return;
        }

        // Stack is a Vector subclass, so it is tested inside this branch to get tag 17, while
        // plain Vectors get 18. Both share the count-then-elements layout.
        if(object instanceof Vector) {
            if(object instanceof Stack) {
                dos.writeByte(17);
            } else {
                dos.writeByte(18);
            }

            Vector sos = (Vector) object;
            int size = sos.size();
            dos.writeInt(size);

            int i = 0;
            while(i < size) {
                Object obj = sos.elementAt(i);
                ObjectStreams.writeObject(obj, dos);
                i++;
            }

            return;
        }

        // Tag 19 with sub-byte 0 stores width, height and then width × height ARGB ints from
        // getRGB, row by row. A 2 × 3 image writes 6 ints, which is 24 bytes of pixels.
        if(object instanceof Image) {
            dos.writeByte(19);

            Image image = (Image) object;
            dos.writeByte(0);

            int i = image.getWidth();
            int j = image.getHeight();

            dos.writeInt(i);
            dos.writeInt(j);

            int[] k = new int[i * j];
            image.getRGB(k, 0, i, 0, 0, i, j);
            int l = 0;

            while(l < k.length) {
                dos.writeInt(k[l]);
                l++;
            }

            return;
        }

        // Font is stored as face, style and size, the same order Font.getFont takes them when
        // reading.
        if(object instanceof Font) {
            dos.writeByte(20);

            Font font = (Font) object;
            dos.writeInt(font.getFace());
            dos.writeInt(font.getStyle());
            dos.writeInt(font.getSize());

            return;
        }

        // Command stores type, priority, then label. The reader passes them to the Command
        // constructor in the order label, type, priority.
        if(object instanceof Command) {
            dos.writeByte(21);

            Command command = (Command) object;
            dos.writeInt(command.getCommandType());
            dos.writeInt(command.getPriority());
            dos.writeUTF(command.getLabel());

            return;
        }

        // The array tags from here on store an int length followed by each element at its natural
        // width; byte arrays are written as one block.
        if(object instanceof byte[]) {
            dos.writeByte(22);

            byte[] array = (byte[]) object;
            dos.writeInt(array.length);
            dos.write(array, 0, array.length);

            return;
        }

        if(object instanceof short[]) {
            dos.writeByte(23);

            short[] array = (short[]) object;
            dos.writeInt(array.length);

            int i = 0;
            while(i < array.length) {
                dos.writeShort(array[i]);
                i++;
            }

            return;
        }

        if(object instanceof int[]) {
            dos.writeByte(24);

            int[] array = (int[]) object;
            dos.writeInt(array.length);

            int i = 0;
            while(i < array.length) {
                dos.writeInt(array[i]);
                i++;
            }

            return;
        }

        if(object instanceof long[]) {
            dos.writeByte(25);

            long[] array = (long[]) object;
            dos.writeInt(array.length);

            int i = 0;
            while(i < array.length) {
                dos.writeLong(array[i]);
                i++;
            }

            return;
        }

        if(object instanceof char[]) {
            dos.writeByte(28);

            char[] array = (char[]) object;
            dos.writeInt(array.length);

            int i = 0;
            while(i < array.length) {
                dos.writeChar(array[i]);
                i++;
            }

            return;
        }

        if(object instanceof boolean[]) {
            dos.writeByte(29);

            boolean[] array = (boolean[]) object;
            dos.writeInt(array.length);

            int i = 0;
            while(i < array.length) {
                dos.writeBoolean(array[i]);
                i++;
            }

            return;
        }

        if(object instanceof String[]) {
            dos.writeByte(30);

            String[] array = (String[]) object;
            dos.writeInt(array.length);

            int i = 0;
            while(i < array.length) {
                dos.writeUTF(array[i]);
                i++;
            }

            return;
        }

        // Any type not matched above, including classes that do not implement StreamSerializable,
        // is rejected.
        throw new IOException("Cannot serialize " + object.getClass().getName());
    }

    /**
     * Reverses writeObject: reads the header and null flag, then dispatches on the tag. Nested
     * values are read by recursive calls in the same order they were written.
     */
    public static Object readObject(DataInputStream dis) throws IOException {
        // 头字节 (写入时总为 1), 读取时忽略
        dis.readByte();

        boolean isNull = dis.readBoolean();

        if(isNull) {
            return null;
        }

        // Tags 7, 8, 26 and 27 are not produced by writeObject and fall through to the default
        // IOException.
        byte type = dis.readByte();

        switch(type) {
            case 0: {
                String className = dis.readUTF();
                Class c = null;
                StreamSerializable object;

                try {
                    // XMessage 与 XConnection 不允许在此创建
                    if(!className.equals("XMessage") && !className.equals("XConnection")) {
                        c = ObjectStreams.streamableClass(className);
                    }
                    // 用 newInstance() 创建对象, 就要求它必须有空定义
                    object = (StreamSerializable)c.newInstance();
                } catch(Exception e) {
                    throw new IOException(e.toString());
                }

                // readFrom must consume exactly the bytes the matching writeTo produced, or every
                // value after it in the stream is misread.
                object.readFrom(dis);
                return object;
            }
            // Rebuilds a tag 1 array as a plain StreamSerializable[], using the per-element class
            // references rather than the element type name.
            case 1: {
                dis.readUTF(); // the element class name, written before the length
                // The length is read before any element, so a zero length returns an empty array
                // with no class entries.
                StreamSerializable[] array = new StreamSerializable[dis.readInt()];
                byte classCount = 0;
                // Holds classes in the order they were first named, so reference r maps to
                // classes[r - 1]. It starts with up to 7 slots and grows by 7 when full.
                Class[] classes = new Class[Math.min(array.length, 7)];
                Class c;

                for(int j = 0; j < array.length; ++j) {
                    byte classRef = dis.readByte();

                    if(classRef == 0) {
                        String s = dis.readUTF();

                        try {
                            if(!s.equals("XMessage") && !s.equals("XConnection")) {
                                c = ObjectStreams.streamableClass(s);
                            } else {
                                c = null;
                            }
                        } catch(ClassNotFoundException cnfe) {
                            throw new IOException(cnfe.toString());
                        }

                        if(classCount >= classes.length) {
                            Class[] temp = new Class[classes.length + 7];
                            System.arraycopy(classes, 0, temp, 0, classes.length);
                            classes = temp;
                        }

                        classes[classCount++] = c;
                    } else {
                        c = classes[classRef - 1];
                    }

                    try {
                        StreamSerializable streamableObject = (StreamSerializable) c.newInstance();
                        streamableObject.readFrom(dis);
                        array[j] = streamableObject;
                    } catch (Exception e) {
                        throw new IOException(e.toString());
                    }
                }

                return array;
            }
            // Tag 2 returns a plain Object[], whatever the written array's component type was.
            case 2: {
                Object[] object = new Object[dis.readInt()];

                for(int i1 = 0; i1 < object.length; ++i1) {
                    object[i1] = ObjectStreams.readObject(dis);
                }

                return object;
            }
            case 3:
                return new Byte(dis.readByte());
            case 4:
                return new Short(dis.readShort());
            case 5:
                return new Integer(dis.readInt());
            case 6:
                return new Long(dis.readLong());
            case 9:
                return dis.readUTF();
            case 10:
                return new StringBuffer(dis.readUTF());
            case 11:
                return new Character(dis.readChar());
            case 12:
                return new Boolean(dis.readBoolean());
            case 13:
                return new Date(dis.readLong());
            // The Calendar comes from Calendar.getInstance(), so only its instant matches the
            // written one; zone and locale are the reader's defaults.
            case 14: {
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date(dis.readLong()));
                return cal;
            }
            case 15:
                return new Random();
            case 16: {
                int hashSize = dis.readInt();
                // The written size presizes the table, and keys and values are then read in
                // alternation.
                Hashtable hashtable = new Hashtable(hashSize);
                int i1 = 0;

                while(i1 < hashSize) {
                    Object key = ObjectStreams.readObject(dis);
                    Object value = ObjectStreams.readObject(dis);
                    hashtable.put(key, value);
                    i1++;
                }

                return hashtable;
            }
            case 17:
            case 18: {
                int count = dis.readInt();
                Vector sos = null;

                // Tag 17 restores a Stack and tag 18 a Vector presized to the element count.
                // Elements are appended in written order.
                if(type == 17) {
                    sos = new Stack();
                } else {
                    sos = new Vector(count);
                }

                int i1 = 0;
                while(i1 < count) {
                    sos.addElement(ObjectStreams.readObject(dis));
                    i1++;
                }

                return sos;
            }
            case 19: {
                byte t = dis.readByte();

                // Sub-byte 0 rebuilds the image from ARGB pixels with alpha kept. Any other
                // sub-byte reads a length and encoded image bytes for Image.createImage.
                if(t == 0) {
                    int i1 = dis.readInt();
                    int j = dis.readInt();
                    int[] k = new int[i1 * j];
                    int l = 0;

                    while(l < k.length) {
                        k[l] = dis.readInt();
                        l++;
                    }

                    return Image.createRGBImage(k, i1, j, true);
                } else {
                    int i1 = dis.readInt();
                    byte[] v = new byte[i1];

                    dis.readFully(v);

                    return Image.createImage(v, 0, v.length);
                }
            }
            case 20:
                return Font.getFont(dis.readInt(), dis.readInt(), dis.readInt());
            case 21: {
                int v = dis.readInt();
                int j = dis.readInt();
                String s = dis.readUTF();
                return new Command(s, v, j);
            }
            case 22: {
                int i1 = dis.readInt();
                // readFully fills the whole array or throws EOFException if the stream ends first.
                byte[] array1 = new byte[i1];

                dis.readFully(array1);

                return array1;
            }
            case 23: {
                int i1 = dis.readInt();
                short[] array1 = new short[i1];
                int k = 0;

                while(k < i1) {
                    array1[k] = dis.readShort();
                    k++;
                }

                return array1;
            }
            case 24: {
                int i1 = dis.readInt();
                int[] array2 = new int[i1];
                int k = 0;

                while(k < i1) {
                    array2[k] = dis.readInt();
                    k++;
                }

                return array2;
            }
            case 25: {
                int i1 = dis.readInt();
                long[] array3 = new long[i1];
                int k = 0;

                while(k < i1) {
                    array3[k] = dis.readLong();
                    k++;
                }

                return array3;
            }
            case 28: {
                int i1 = dis.readInt();
                char[] array4 = new char[i1];
                int k = 0;

                while(k < i1) {
                    array4[k] = dis.readChar();
                    k++;
                }

                return array4;
            }
            case 29: {
                int i1 = dis.readInt();
                boolean[] array5 = new boolean[i1];
                int k = 0;

                while(k < i1) {
                    array5[k] = dis.readBoolean();
                    k++;
                }

                return array5;
            }
            case 30: {
                int i1 = dis.readInt();
                String[] array6 = new String[i1];
                int k = 0;

                while(k < i1) {
                    array6[k] = dis.readUTF();
                    k++;
                }

                return array6;
            }
            default:
                throw new IOException("Unknown type: " + type);
        }
    }
}
