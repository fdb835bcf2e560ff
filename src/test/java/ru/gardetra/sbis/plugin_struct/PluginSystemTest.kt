/*
 * Builds two in-test plugins, one providing a Greeting feature and one requiring it, and starts
 * PluginSystem with them. The tests check the order of initialization and the failure when a
 * required feature is missing. The provider exposes its feature through a FeatureWrapper whose
 * lambda reads a lateinit field, so the feature can only be used after the provider's initialize
 * has run. The consumer's dependency builder is given a reference to its own FeatureProvider
 * property. Both plugins append to the shared initialized list, which records the order of their
 * initialize calls.
 */
package ru.gardetra.sbis.plugin_struct

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

@RunWith(RobolectricTestRunner::class)
class PluginSystemTest {

    private interface Greeting : Feature {
        val text: String
    }

    /**
     * JUnit creates a new test instance for each method, so each test starts with an empty list.
     */
    private val initialized = mutableListOf<String>()

    private inner class Provider : BasePlugin<Unit>() {
        lateinit var greeting: Greeting
        // The lambda defers the read of greeting, which would throw if it ran before initialize
        // set the field.
        override val api: Set<FeatureWrapper<*>> = setOf(FeatureWrapper(Greeting::class.java) { greeting })
        override val dependency = Dependency.Builder().build()
        override val customizationOptions = Unit
        override fun initialize() {
            greeting = object : Greeting { override val text = "hello" }
            initialized += "provider"
        }
    }

    private inner class Consumer : BasePlugin<Unit>() {
        lateinit var greetingProvider: FeatureProvider<Greeting>
        lateinit var received: String
        override val api: Set<FeatureWrapper<*>> = emptySet()
        /**
         * The property reference lets the system fill greetingProvider; the first test relies on
         * that happening before initialize runs.
         */
        override val dependency = Dependency.Builder().require(Greeting::class.java, ::greetingProvider).build()
        override val customizationOptions = Unit
        override fun initialize() {
            received = greetingProvider.get().text
            initialized += "consumer"
        }
    }

    @Test
    fun `providers are initialized before the plugins that require their features`() {
        val consumer = Consumer()

        // The consumer is listed first, so a provider-first result cannot come from the order of
        // the list.
        PluginSystem.start(RuntimeEnvironment.getApplication(), listOf(consumer, Provider()))

        assertEquals(listOf("provider", "consumer"), initialized)
        assertEquals("hello", consumer.received)
    }

    @Test
    fun `a required feature that no plugin provides stops the start`() {
        // Starting with a consumer and no provider must throw IllegalStateException rather than
        // initialize the consumer.
        val error = assertThrows(IllegalStateException::class.java) {
            PluginSystem.start(RuntimeEnvironment.getApplication(), listOf(Consumer()))
        }
        // The message must name the class of the missing feature.
        assertEquals(true, error.message!!.contains(Greeting::class.java.name))
    }
}
