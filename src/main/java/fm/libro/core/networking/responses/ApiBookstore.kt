package fm.libro.core.networking.responses

data class ApiBookstore(
        val logoFileName: String)
