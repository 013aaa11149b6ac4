// Stand-in for Forge 1.7.10's EnumHelper (really adds the constant: $VALUES and the enum caches), written from this project's calls.
package net.minecraftforge.common.util;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import net.minecraft.item.Item;
import sun.misc.Unsafe;

public class EnumHelper {
    private static final Unsafe UNSAFE;

    static {
        try {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            UNSAFE = (Unsafe) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
        return addEnum(Item.ToolMaterial.class, name, new Class[]{int.class, int.class, float.class, float.class, int.class},
                new Object[]{harvestLevel, maxUses, efficiency, damage, enchantability});
    }

    @SuppressWarnings("unchecked")
    public static <T extends Enum<?>> T addEnum(Class<T> enumType, String enumName, Class<?>[] paramTypes, Object[] paramValues) {
        try {
            enumType.getEnumConstants();
            Field valuesField = null;
            for (Field f : enumType.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.isSynthetic() && f.getType().isArray() && f.getType().getComponentType() == enumType) {
                    valuesField = f;
                    break;
                }
            }
            if (valuesField == null) valuesField = enumType.getDeclaredField("$VALUES");
            Object base = UNSAFE.staticFieldBase(valuesField);
            long off = UNSAFE.staticFieldOffset(valuesField);
            T[] old = (T[]) UNSAFE.getObjectVolatile(base, off);
            Class<?>[] types = new Class[paramTypes.length + 2];
            types[0] = String.class;
            types[1] = int.class;
            System.arraycopy(paramTypes, 0, types, 2, paramTypes.length);
            MethodHandle ctor = MethodHandles.privateLookupIn(enumType, MethodHandles.lookup()).findConstructor(enumType, MethodType.methodType(void.class, types));
            Object[] args = new Object[paramValues.length + 2];
            args[0] = enumName;
            args[1] = old.length;
            System.arraycopy(paramValues, 0, args, 2, paramValues.length);
            T value = (T) ctor.invokeWithArguments(args);
            T[] now = (T[]) Array.newInstance(enumType, old.length + 1);
            System.arraycopy(old, 0, now, 0, old.length);
            now[old.length] = value;
            UNSAFE.putObjectVolatile(base, off, now);
            for (String cache : new String[]{"enumConstants", "enumConstantDirectory"}) {
                Field f = Class.class.getDeclaredField(cache);
                UNSAFE.putObjectVolatile(enumType, UNSAFE.objectFieldOffset(f), null);
            }
            return value;
        } catch (Throwable e) {
            throw new RuntimeException("Could not add " + enumName + " to " + enumType.getName(), e);
        }
    }
}
