package util;

/** Widens corners (minX, maxX, minY, maxY) to hold points transformed by a column-major 4x4 matrix. */
public final class QuadPath {
    public boolean rectilinear;
    public double[] matrix;
    public double[] corners;

    public void addPoint(double x, double y) {
        double[] m = matrix;
        double w = rectilinear ? 1 : m[3] * x + m[7] * y + m[15];
        double tx = (m[0] * x + m[4] * y + m[12]) / w;
        double ty = (m[1] * x + m[5] * y + m[13]) / w;
        corners[0] = Math.min(corners[0], tx);
        corners[1] = Math.max(corners[1], tx);
        corners[2] = Math.min(corners[2], ty);
        corners[3] = Math.max(corners[3], ty);
    }
}
