package unnamed

import androidx.fragment.app.Fragment

/**
 * The component made by [factory] is kept in this fragment's ViewModelStore, so it survives a
 * configuration change.
 */
fun <T : Any> Fragment.viewModel(factory: () -> T): Lazy<T> =
    LazyImpl(FragmentProvider(this), FactoryProvider(factory))
