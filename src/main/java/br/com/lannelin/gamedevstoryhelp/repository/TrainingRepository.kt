/*
 * Holds training stats fetched once from the loader on first use and filters them by training
 * name.
 */
package br.com.lannelin.gamedevstoryhelp.repository

import br.com.lannelin.gamedevstoryhelp.data.TrainingJsonLoader
import br.com.lannelin.gamedevstoryhelp.model.StudioStats

/**
 * Repository for training data
 */
class TrainingRepository(provider: TrainingJsonLoader) {
    private val trainingLazy = lazy { provider.trainingList }
    val trainingList: List<StudioStats>
        get() = trainingLazy.value
    
    /**
     * Only the training field is searched, ignoring case, so "spe" matches "Speed"; an empty
     * filter returns the whole list.
     */
    fun filterTrainings(filter: String): List<StudioStats> {
        return trainingList.filter { training ->
            training.training.contains(filter, ignoreCase = true)
        }
    }
}
