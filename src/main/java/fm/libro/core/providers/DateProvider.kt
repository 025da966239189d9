package fm.libro.core.providers

import java.util.Date

interface DateProvider {
    fun getDate(): Date
}
