// Stand-in for Forge (host).
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final MinecraftForge EVENT_BUS = new MinecraftForge();

    private final Map<Method, Object> listeners = new LinkedHashMap<>();

    // une classe : ses méthodes @SubscribeEvent statiques ; un objet : celles d'instance
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass)
                listeners.put(method, target);
    }

    // returns true when a listener cancelled the event
    public boolean post(Event event) {
        // Calls every matching listener even once the event is cancelled; Forge skips listeners
        // lacking receiveCanceled and orders them by priority.
        listeners.forEach((method, target) -> {
            if (!method.getParameterTypes()[0].isInstance(event)) return;
            try { method.invoke(target, event); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        });
        return event.isCanceled();
    }
}
