package fm.libro.presentation

import androidx.appcompat.app.AppCompatActivity

/**
 * The launcher activity: it hosts the navigation graph, which opens on the walkthrough.
 */
class MainActivity : AppCompatActivity(R.layout.activity_main)
