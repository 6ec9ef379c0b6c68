/*
 * Lowers a fixed set of client video options through reflection and can later put them back. apply
 * looks up each option object by calling a getter on the client's options, records its current
 * value, then calls a one-argument setter whose parameter type accepts the new value. restore
 * replays the recorded values in the order they were first captured and empties the map. Calling
 * apply twice keeps the values from before the first call, so one restore returns to that state.
 * Any option whose getter or value accessor cannot be found is skipped.
 */
package hu.fennovio.novaclient.client.performance;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class PerformanceTuner {
    /**
     * Keyed by getter name; insertion order makes restore run in the same order the options were
     * first changed.
     */
    private final Map<String, OptionSnapshot> previousValues = new LinkedHashMap<>();

    public void apply(class_310 client) {
        Object options = client.field_1690;
        // The running game has intermediary names: CloudRenderMode, ParticlesMode, then getCloudRenderMode,
        // getParticles, getEntityShadows, getBobView, getVignette (not in 1.21.1, so skipped), getAo,
        // getDistortionEffectScale, getDarknessEffectScale, getBiomeBlendRadius,
        // getEntityDistanceScaling and getMipmapLevels, with getValue and setValue on each option.
        setOption(options, "method_42528", enumConstant("net.minecraft.class_4063", "OFF"));
        // Looks up the enum constant by class name; if that class cannot be loaded the value
        // passed is null.
        setOption(options, "method_42475", enumConstant("net.minecraft.class_4066", "MINIMAL"));
        setOption(options, "method_42435", false);
        setOption(options, "method_42448", false);
        setOption(options, "getVignette", false);
        setOption(options, "method_41792", false);
        // The literal type picks the setter overload: 0.0D is a Double, so only a setter whose
        // parameter accepts Double matches.
        setOption(options, "method_42453", 0.0D);
        setOption(options, "method_42472", 0.0D);
        // Boxed to Integer, so this only matches an int or Integer parameter, not a double one.
        setOption(options, "method_41805", 0);
        setOption(options, "method_42517", 0.75D);
        setOption(options, "method_42563", 0);
    }

    public void restore(class_310 client) {
        Object options = client.field_1690;
        for (OptionSnapshot snapshot : previousValues.values()) {
            restoreOption(options, snapshot);
        }
        // Emptied so the next apply captures fresh current values instead of keeping old ones.
        previousValues.clear();
    }

    private void setOption(Object options, String getterName, Object newValue) {
        try {
            Method getter = options.getClass().getMethod(getterName);
            Object option = getter.invoke(options);
            Method getValue = option.getClass().getMethod("method_41753");
            Object currentValue = getValue.invoke(option);
            // The snapshot is taken before setting, and putIfAbsent keeps the earliest value when
            // apply runs more than once.
            previousValues.putIfAbsent(getterName, new OptionSnapshot(getterName, currentValue));

            // A null newValue matches the first one-argument candidate found.
            Method setValue = findSetter(option.getClass(), newValue);
            if (setValue != null) {
                setValue.invoke(option, newValue);
            }
        } catch (ReflectiveOperationException ignored) {
            // Unsupported options are skipped.
        }
    }

    private void restoreOption(Object options, OptionSnapshot snapshot) {
        try {
            Method getter = options.getClass().getMethod(snapshot.getterName());
            Object option = getter.invoke(options);
            Method setValue = findSetter(option.getClass(), snapshot.value());
            if (setValue != null) {
                setValue.invoke(option, snapshot.value());
            }
        } catch (ReflectiveOperationException ignored) {
            // Restoring is best-effort.
        }
    }

    private Method findSetter(Class<?> optionClass, Object value) {
        for (Method method : optionClass.getMethods()) {
            // Keeps only one-argument overloads of the value setter name.
            if (!method.getName().equals("method_41748") || method.getParameterCount() != 1) {
                continue;
            }

            Class<?> paramType = method.getParameterTypes()[0];
            // Primitive parameter types are boxed first, because isInstance is always false for a
            // primitive class; e.g. an int parameter becomes Integer.class, which accepts Integer
            // 0.
            if (value == null || wrap(paramType).isInstance(value)) {
                return method;
            }
        }

        return null;
    }

    private Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }

        if (type == Integer.TYPE) {
            return Integer.class;
        }
        if (type == Double.TYPE) {
            return Double.class;
        }
        if (type == Boolean.TYPE) {
            return Boolean.class;
        }
        if (type == Float.TYPE) {
            return Float.class;
        }
        if (type == Long.TYPE) {
            return Long.class;
        }

        // Other primitives (byte, short, char) come back unchanged, so no boxed value can match
        // them.
        return type;
    }

    private Object enumConstant(String className, String constantName) {
        try {
            Class<?> enumClass = Class.forName(className);
            return Enum.valueOf(enumClass.asSubclass(Enum.class), constantName);
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }
}
