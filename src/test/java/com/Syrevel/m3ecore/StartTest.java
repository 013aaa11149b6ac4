/*
 * Checks, after the shared boot in TestBase, that the mod instance is set, its proxy is a
 * ClientProxy, no transformation failures were recorded and ItemStack was transformed.
 */
package com.Syrevel.m3ecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Syrevel.m3ecore.proxy.ClientProxy;

import net.minecraft.launchwrapper.Launch;

import org.junit.jupiter.api.Test;

class StartTest extends TestBase {

    @Test
    void startBuildsTheModWithItsClientProxyAndAppliesEveryMixin() {
        assertTrue(M3ECore.instance != null);
        assertInstanceOf(ClientProxy.class, M3ECore.proxy);
        // The failure list doubles as the assertion message, so a failing run prints what failed.
        assertEquals(0, Launch.classLoader.failures.size(), Launch.classLoader.failures.toString());
        assertTrue(Launch.classLoader.transformed.contains("net.minecraft.item.ItemStack"));
    }
}
