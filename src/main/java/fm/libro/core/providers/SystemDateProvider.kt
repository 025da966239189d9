package fm.libro.core.providers

import java.util.Date
import javax.inject.Inject

class SystemDateProvider @Inject constructor() : DateProvider {
    override fun getDate() = Date()
}
