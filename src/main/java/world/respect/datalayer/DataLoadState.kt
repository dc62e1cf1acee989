package world.respect.datalayer

/**
 * The state of a load: still loading, ready with its data, or failed with its error.
 */
sealed class DataLoadState<out T>

/**
 * A single shared instance, so a state can be compared with == DataLoadingState, as the test does.
 */
data object DataLoadingState : DataLoadState<Nothing>()

data class DataReadyState<T>(val data: T) : DataLoadState<T>()

data class DataErrorState(val error: Throwable) : DataLoadState<Nothing>()
