// Stand-in for the support library's ExifInterface, which no registry serves: Picasso reads orientation through it.
package android.support.media

class ExifInterface(path: String) : android.media.ExifInterface(path)
