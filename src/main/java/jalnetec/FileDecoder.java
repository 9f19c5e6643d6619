/*
 * Acts as an ImageDecoder that accepts any File and returns it wrapped in a FileResource, ignoring
 * the requested width, height and options.
 */
package jalnetec;

import androidx.annotation.NonNull;

import java.io.File;

import image.ImageDecoder;
import image.Options;

import image.engine.DecodedResource;

public class FileDecoder implements ImageDecoder<File, File> {

    @Override
      public DecodedResource<File> decode(@NonNull File file, int width, int height, @NonNull Options options)  {
                return new FileResource(file);
            }

    @Override
    public boolean handles(@NonNull File file, @NonNull Options options) {
        return true;
    }
}
