// Stand-in for FML 1.7.10's EventBus (dispatches @SubscribeEvent methods by event type), written from this project's calls.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    public record Handler(Object owner, Method method, Class<?> type, SubscribeEvent info) {
    }

    public final String name;
    private final Map<Object, List<Handler>> listeners = new LinkedHashMap<>();

    public EventBus() {
        this("bus");
    }

    public EventBus(String name) {
        this.name = name;
    }

    public void register(Object target) {
        if (listeners.containsKey(target)) return;
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        List<Handler> hs = new ArrayList<>();
        // Declared methods of each class up the chain are scanned and made accessible, so
        // non-public handlers run too; FML 1.7.10 looks only at public methods.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
                if (s == null || isClass != Modifier.isStatic(m.getModifiers())) continue;
                if (hs.stream().anyMatch(h -> h.method.getName().equals(m.getName()) && h.type == m.getParameterTypes()[0])) continue;
                Class<?>[] p = m.getParameterTypes();
                if (p.length != 1 || !Event.class.isAssignableFrom(p[0]))
                    throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
                m.setAccessible(true);
                hs.add(new Handler(isClass ? null : target, m, p[0], s));
            }
        }
        listeners.put(target, hs);
    }

    public void unregister(Object target) {
        listeners.remove(target);
    }

    public List<Handler> handlers() {
        List<Handler> all = new ArrayList<>();
        listeners.values().forEach(all::addAll);
        return all;
    }

    public boolean post(Event event) {
        List<Handler> hs = new ArrayList<>();
        for (Handler h : handlers()) if (h.type.isInstance(event)) hs.add(h);
        hs.sort(Comparator.comparingInt(h -> h.info.priority().ordinal()));
        for (Handler h : hs) {
            if (event.isCancelable() && event.isCanceled() && !h.info.receiveCanceled()) continue;
            try {
                h.method.invoke(h.owner, event);
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                if (t instanceof RuntimeException r) throw r;
                if (t instanceof Error er) throw er;
                throw new RuntimeException(t);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
