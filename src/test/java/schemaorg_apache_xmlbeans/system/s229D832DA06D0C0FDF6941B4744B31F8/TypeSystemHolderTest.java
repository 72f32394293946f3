/*
 * Checks that TypeSystemHolder's static type system loads under its package name, resolves the
 * urn:security Security element and validates documents, and that its static initializer fails
 * with set messages when loaded in an isolated class loader lacking the XmlBeans runtime or the
 * compiled schema files.
 */
package schemaorg_apache_xmlbeans.system.s229D832DA06D0C0FDF6941B4744B31F8;

import static org.junit.Assert.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import javax.xml.namespace.QName;
import org.apache.logging.log4j.LogManager;
import org.apache.xmlbeans.XmlObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TypeSystemHolderTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void loadsSchemaAndValidatesDocuments() throws Exception {
        assertEquals("schemaorg_apache_xmlbeans.system.s229D832DA06D0C0FDF6941B4744B31F8",
                TypeSystemHolder.typeSystem.getName());
        assertNotNull(TypeSystemHolder.typeSystem.findElement(new QName("urn:security", "Security")));
        assertTrue(parse("<Username>u</Username><Password>p</Password>").validate());
        // Dropping Password alone makes the document invalid.
        assertFalse(parse("<Username>u</Username>").validate());
    }

    @Test
    public void failsWithoutRuntimeOrCompiledResources() throws Exception {
        // Only the holder's own code location is on the path, so the XmlBeans runtime is missing.
        assertLoadFails("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure "
                + "xbean.jar is on the classpath.", location(TypeSystemHolder.class));
        // Copies just TypeSystemHolder.class into a package-shaped temp folder, so the next load
        // has the runtime jars but none of the files beside the class.
        Files.copy(TypeSystemHolder.class.getResourceAsStream("TypeSystemHolder.class"), temp.newFolder(
                "schemaorg_apache_xmlbeans", "system", "s229D832DA06D0C0FDF6941B4744B31F8").toPath().resolve("TypeSystemHolder.class"));
        assertLoadFails("Could not instantiate SchemaTypeSystemImpl (java.lang.reflect.InvocationTargetException): "
                + "is the version of xbean.jar correct?",
                temp.getRoot().toURI().toURL(), location(XmlObject.class), location(LogManager.class));
    }

    private static XmlObject parse(String content) throws Exception {
        return TypeSystemHolder.typeSystem.parse("<Security xmlns='urn:security'>" + content + "</Security>", null, null);
    }

    private static URL location(Class<?> type) {
        return type.getProtectionDomain().getCodeSource().getLocation();
    }

    private static void assertLoadFails(String message, URL... path) throws Exception {
        // The platform loader as parent hides the application class path, so only the given URLs
        // supply classes.
        try (URLClassLoader loader = new URLClassLoader(path, ClassLoader.getPlatformClassLoader())) {
            Class.forName(TypeSystemHolder.class.getName(), true, loader);
            fail();
        } catch (ExceptionInInitializerError e) {
            // The initializer's exception arrives wrapped, and its cause holds the message.
            assertEquals(message, e.getCause().getMessage());
        }
    }
}
