// Stand-in for Forge 1.20.1 (not Forge): the event bus behind IEventBus (mod bus and game bus).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Keeps every listener in one list and, on each post, sorts a copy by priority and offers the
 * event to each listener in turn. Forge reads a lambda listener's event type when addListener is
 * called and refuses a listener whose type it cannot resolve; this stub learns that type only as
 * events arrive, so such a listener never fails at registration.
 */
public class EventBus implements IEventBus {
    private final String name;
    private final List<Listener> listeners = new ArrayList<>();

    public EventBus(String name) {
        this.name = name;
    }

    public EventBus() {
        this("bus");
    }

    @Override
    public String toString() {
        return "EventBus[" + name + ", " + listeners.size() + " listeners]";
    }

    @Override
    public synchronized void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        List<Listener> found = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null) {
                    continue;
                }
                boolean isStatic = Modifier.isStatic(m.getModifiers());
                if (isClass && !isStatic) {
                    throw new IllegalArgumentException("Expected @SubscribeEvent method " + m
                        + " to be static because register() was called with a class type");
                }
                if (!isClass && isStatic) {
                    throw new IllegalArgumentException("Expected @SubscribeEvent method " + m
                        + " to NOT be static because register() was called with an instance");
                }
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                    throw new IllegalArgumentException("Method " + m
                        + " has @SubscribeEvent annotation but takes " + params.length
                        + " arguments; it must take exactly one Event subtype");
                }
                m.setAccessible(true);
                Object instance = isStatic ? null : target;
                found.add(new Listener(target, params[0], sub.priority(), sub.receiveCanceled(), event -> {
                    try {
                        m.invoke(instance, event);
                    } catch (InvocationTargetException e) {
                        throw sneaky(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }, false));
            }
        }
        if (found.isEmpty()) {
            throw new IllegalArgumentException(type.getName() + " has no @SubscribeEvent methods, but register was called anyway.");
        }
        listeners.addAll(found);
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, false, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        addListener(priority, false, consumer);
    }

    /**
     * The event type of a plain lambda or method reference cannot be read by reflection, so such a
     * listener is offered each event class once: the cast inside the lambda tells whether it fits,
     * and the answer is remembered per event class.
     */
    @Override
    public synchronized <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Consumer<T> consumer) {
        listeners.add(new Listener(consumer, null, priority, receiveCanceled, castConsumer(consumer), true));
    }

    @Override
    public synchronized <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        listeners.add(new Listener(consumer, eventType, priority, receiveCanceled, castConsumer(consumer), false));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Event> Consumer<Event> castConsumer(Consumer<T> consumer) {
        return (Consumer<Event>) (Consumer<?>) consumer;
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        // Stable sort: same priority keeps registration order.
        snapshot.sort(Comparator.comparingInt(l -> l.priority.ordinal()));
        for (Listener l : snapshot) {
            if (event.isCanceled() && !l.receiveCanceled) {
                continue;
            }
            l.offer(event);
        }
        return event.isCanceled();
    }

    private static RuntimeException sneaky(Throwable t) {
        EventBus.<RuntimeException>throwAs(t);
        return new IllegalStateException(t);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void throwAs(Throwable t) throws E {
        throw (E) t;
    }

    private static final class Listener {
        final Object owner;
        final Class<?> eventType;
        final EventPriority priority;
        final boolean receiveCanceled;
        final Consumer<Event> invoker;
        final boolean untyped;
        /** For untyped listeners: event class -> whether the listener takes it. */
        final Map<Class<?>, Boolean> fits = new ConcurrentHashMap<>();

        Listener(Object owner, Class<?> eventType, EventPriority priority, boolean receiveCanceled,
                 Consumer<Event> invoker, boolean untyped) {
            this.owner = owner;
            this.eventType = eventType;
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.invoker = invoker;
            this.untyped = untyped;
        }

        void offer(Event event) {
            if (!untyped) {
                if (eventType.isInstance(event)) {
                    invoker.accept(event);
                }
                return;
            }
            Boolean known = fits.get(event.getClass());
            if (known == Boolean.FALSE) {
                return;
            }
            if (known == Boolean.TRUE) {
                invoker.accept(event);
                return;
            }
            try {
                tryAccept(event);
                fits.put(event.getClass(), Boolean.TRUE);
            } catch (ClassCastException e) {
                if (isOwnCast(e)) {
                    fits.put(event.getClass(), Boolean.FALSE);
                } else {
                    fits.put(event.getClass(), Boolean.TRUE);
                    throw e;
                }
            }
        }

        private void tryAccept(Event event) {
            invoker.accept(event);
        }

        /**
         * True when the cast failed at the listener's own entry (the lambda's parameter cast, or a
         * bridge method), not somewhere inside the listener's body.
         */
        private boolean isOwnCast(ClassCastException e) {
            StackTraceElement[] st = e.getStackTrace();
            String self = Listener.class.getName();
            int at = -1;
            for (int i = 0; i < st.length; i++) {
                if (st[i].getClassName().equals(self) && st[i].getMethodName().equals("tryAccept")) {
                    at = i;
                    break;
                }
            }
            // Lambda frames are hidden from stack traces, so a failed parameter cast shows up
            // directly at tryAccept; with a visible lambda or bridge frame it is one "accept" above.
            return at == 0 || at == 1 && st[0].getMethodName().equals("accept");
        }
    }
}
