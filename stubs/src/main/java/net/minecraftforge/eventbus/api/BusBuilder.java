// Stand-in for Forge 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Makes event buses: each calls its listeners whose event type (and generic type) match the posted event. */
public final class BusBuilder {
    public static BusBuilder builder() {
        return new BusBuilder();
    }

    public IEventBus build() {
        return new Bus();
    }

    private static final class Bus implements IEventBus {
        private final List<Object[]> listeners = new ArrayList<>(); // {event class, generic filter or null, consumer}

        @Override
        public void register(Object target) {
            boolean isClass = target instanceof Class;
            Class<?> type = isClass ? (Class<?>) target : target.getClass();
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                    Type param = method.getGenericParameterTypes()[0];
                    Class<?> filter = null;
                    if (param instanceof ParameterizedType) {
                        Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
                        filter = (Class<?>) (arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg);
                    }
                    Consumer<Event> call = event -> {
                        try {
                            method.invoke(isClass ? null : target, event);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        } catch (InvocationTargetException e) {
                            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                        }
                    };
                    listeners.add(new Object[] {method.getParameterTypes()[0], filter, call});
                }
            }
        }

        @Override
        public <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) {
            listeners.add(new Object[] {eventType, null, consumer});
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean post(Event event) {
            // Listeners run in the order they were added, with no priorities and no receiving of
            // canceled events, unlike Forge, which orders listeners by priority.
            for (Object[] listener : new ArrayList<>(listeners)) {
                boolean generic = listener[1] == null
                        || (event instanceof GenericEvent && ((GenericEvent<?>) event).getGenericType() == listener[1]);
                if (((Class<?>) listener[0]).isInstance(event) && generic) {
                    ((Consumer<Event>) listener[2]).accept(event);
                }
            }
            // This always gives false, because this stub has no cancellation; Forge returns true
            // when a cancelable event was canceled.
            return false;
        }
    }
}
