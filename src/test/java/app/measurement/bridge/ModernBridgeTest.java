/*
 * Drives ModernBridge through a session proxy whose getService returns a service proxy, so every
 * result the bridge gives comes from the two service methods answered here.
 */
package app.measurement.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.measurement.internal.zzlj;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import measurement.MeasurementService;
import measurement.MeasurementSession;

import org.junit.Test;

public class ModernBridgeTest {
    /**
     * Any service method other than checkOrigin and getUserPropertyList throws, so these tests
     * pass only if the bridge calls just those two.
     */
    private final MeasurementService service = proxy(MeasurementService.class, (p, method, args) -> {
        switch (method.getName()) {
            case "checkOrigin":
                if (!"app".equals(args[0])) {
                    throw new SecurityException("origin " + args[0]);
                }
                return null;
            case "getUserPropertyList":
                // The test below expects the first argument as the map key and the second as its
                // value; the null-valued "b" entry is the one left out.
                return Arrays.asList(new zzlj("a", 1L), new zzlj("b", null), new zzlj("c", "x"));
            default:
                throw new UnsupportedOperationException(method.getName());
        }
    });
    private final ModernBridge bridge = new ModernBridge(proxy(MeasurementSession.class,
            (p, method, args) -> "getService".equals(method.getName()) ? service : null));

    @Test
    public void maxUserPropertiesChecksTheOrigin() {
        // 25 comes back only after checkOrigin accepted "app"; any other origin makes the proxy
        // throw SecurityException.
        assertEquals(25, bridge.getMaxUserProperties("app"));
        assertThrows(SecurityException.class, () -> bridge.getMaxUserProperties("other"));
    }

    @Test
    public void userPropertiesKeepOnlyThoseWithValues() {
        Map<String, Object> expected = new HashMap<>();
        expected.put("a", 1L);
        expected.put("c", "x");
        assertEquals(expected, bridge.getUserProperties(true));
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        // The unchecked cast holds because the proxy implements exactly the one requested
        // interface and routes every call to handler.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
