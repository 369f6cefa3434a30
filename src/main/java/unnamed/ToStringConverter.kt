package unnamed

import coil.map.Mapper
import coil.request.Options
import okhttp3.HttpUrl

/** Maps a value to its string form. */
public class ToStringConverter : Mapper<HttpUrl, String> {

  /**
   * Options are ignored; the output is exactly the value's toString().
   */
  override fun map(data: HttpUrl, options: Options): String {
    return data.toString()
  }
}
