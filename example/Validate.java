/*
 * Parses each command-line path with the type system held by TypeSystemHolder, then validates it
 * with an error listener that collects XmlError entries for the invalid line.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlOptions;
import schemaorg_apache_xmlbeans.system.s229D832DA06D0C0FDF6941B4744B31F8.TypeSystemHolder;

/**
 * Validates each file named against the schema and prints one line per file.
 */
public class Validate {
    public static void main(String[] args) throws Exception {
        for (String name : args) {
            // A new list per file keeps one file's errors out of the next file's report.
            List<XmlError> errors = new ArrayList<>();
            boolean valid = TypeSystemHolder.typeSystem.parse(new File(name), null, null)
                    .validate(new XmlOptions().setErrorListener(errors));
            System.out.println(name + (valid ? " valid" : " invalid " + errors));
        }
    }
}
