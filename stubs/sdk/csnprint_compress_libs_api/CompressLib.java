// Stand-in for the CSN printer vendor's native raster compression library
// (csnprint_compress_libs_api.CompressLib): gives the raster uncompressed, as a plain GS v 0 command.
package csnprint_compress_libs_api;

public class CompressLib {
    public static byte[] RasterImageToCompressCmd(int width, int height, byte[] raster) {
        int bytesPerRow = width / 8;
        byte[] cmd = new byte[8 + raster.length];
        cmd[0] = 0x1d;
        cmd[1] = 0x76;
        cmd[2] = 0x30;
        cmd[4] = (byte) bytesPerRow;
        cmd[5] = (byte) (bytesPerRow >> 8);
        cmd[6] = (byte) height;
        cmd[7] = (byte) (height >> 8);
        System.arraycopy(raster, 0, cmd, 8, raster.length);
        return cmd;
    }
}
