/*
 * Wraps a File as a ValueResource by handing it to the superclass constructor.
 */
package jalnetec;

import java.io.File;

import app.resource.ValueResource;

public class FileResource extends ValueResource<File> {
    public FileResource(File value){
        super(value);
    }
}
