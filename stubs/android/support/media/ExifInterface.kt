// Stand-in for the support library's ExifInterface, which no registry serves.
package android.support.media

class ExifInterface(path: String) : android.media.ExifInterface(path)
