/*
 * Builds one shared XMLBeans schema type system when the class is first initialized and exposes it
 * through a public static field. The holder class and `java.lang.Class` objects are looked up by
 * name, cached in static fields, and used to call the `SchemaTypeSystemImpl` constructor by
 * reflection.
 */
package schemaorg_apache_xmlbeans.system.s229D832DA06D0C0FDF6941B4744B31F8;

/**
 * Holds the schema type system of this package.
 */
public class TypeSystemHolder {

/** 
 * Singleton TypeSystem holder
 */
public static final org.apache.xmlbeans.SchemaTypeSystem typeSystem =
    loadTypeSystem();

    /**
     * No instances are needed, since everything is reached through static members.
     */
    private TypeSystemHolder() {}

    /**
     * The implementation class is loaded through the holder's own class loader and built through
     * its one-argument constructor that takes a Class.
     */
    private static final org.apache.xmlbeans.SchemaTypeSystem loadTypeSystem() {
	try {
        /**
         * Instantiates SchemaTypeSystemImpl reflectively through the
         * class loader of this holder class, passing the holder class
         * to its constructor.
         */
        return (org.apache.xmlbeans.SchemaTypeSystem)Class.forName(
                "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", 
                true,
                (holderClass != null ? holderClass : (holderClass =
                        loadClassByName(
                            "schemaorg_apache_xmlbeans.system.s229D832DA06D0C0FDF6941B4744B31F8.TypeSystemHolder")))
                .getClassLoader()
        ).getConstructor(
                new Class[] {
                    classClass != null ? classClass : (classClass =
                        loadClassByName("java.lang.Class"))
                })
                .newInstance(
                new Object[] {
                    (holderClass != null ? holderClass :
                        (holderClass =
                            loadClassByName(
                                "schemaorg_apache_xmlbeans.system.s229D832DA06D0C0FDF6941B4744B31F8.TypeSystemHolder")))
                });
        } catch (ClassNotFoundException cnf) 
        {
            // Thrown when the implementation class is absent from that loader.
            throw new RuntimeException(
                "Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure " +
                "xbean.jar is on the classpath.", cnf);
        }
        catch (Exception e) {
            // Covers the other reflective failures, such as a missing constructor or a constructor
            // that throws.
            throw new RuntimeException(
                "Could not instantiate SchemaTypeSystemImpl (" +
                e.toString() +
                "): is the version of xbean.jar correct?", e);
        }
    } 
    
    /**
     * Declared after `typeSystem` without initializers, so they are null when `loadTypeSystem`
     * first runs and keep the values it assigns.
     */
    static Class holderClass;
    static Class classClass;
    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class loadClassByName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            // An Error passes both catch clauses in `loadTypeSystem` unchanged rather than being
            // wrapped in a RuntimeException.
            final NoClassDefFoundError error = new NoClassDefFoundError();
            error.initCause(e);
            throw error;
        }
    }
}
