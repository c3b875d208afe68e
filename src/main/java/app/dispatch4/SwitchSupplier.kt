/*
 * Produces one value on demand from a single target object, with the kind of value picked by an
 * integer case id fixed at construction. invoke casts target to the type its case expects and
 * returns a result. Most cases wrap the component's rootView in a view binding, several read a
 * fragment argument with a default, and a few perform side effects and return Unit. The target's
 * type must match its case, or the cast throws when invoke runs. Any id not in 0 to 28 falls to
 * the fallback branch, which expects a CancelProgressComponent.
 */
package app.dispatch4

import android.content.ActivityNotFoundException
import com.syrino.android.R
import com.syrino.android.app.analytics.AnalyticsContext
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.ViewScreenAnalyticsEventModel
import com.syrino.android.app.analytics.ViewScreenEvent
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.navigation.bottom.viewmodels.MainFragmentModel
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.data.constants.IconSize
import com.syrino.android.data.json.NotificationData
import com.syrino.android.databinding.ComponentCancelProgressBinding
import com.syrino.android.databinding.ComponentGlobalLiveGalleryBinding
import com.syrino.android.databinding.ComponentGlobalLiveItemBinding
import com.syrino.android.databinding.ComponentLiveBroadcastLoadingBinding
import com.syrino.android.databinding.ComponentMembershipStatusStepBinding
import com.syrino.android.databinding.ComponentNetworkListItemBinding
import com.syrino.android.databinding.ComponentPollChoiceBinding
import com.syrino.android.databinding.ComponentStoryBinding
import com.syrino.android.databinding.ComposerComponentBinding
import com.syrino.android.databinding.FeedCardFaceExploreLayoutBinding
import com.syrino.android.databinding.SplashFragmentBinding
import com.syrino.android.databinding.SplashFragmentBrandedBinding
import com.syrino.android.databinding.SplashFragmentBrandedMightyBinding
import com.syrino.android.databinding.SplashFragmentMightyBinding
import com.syrino.android.extensions.getLayoutInflater
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.paintColor
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.content.gifs.screens.GifPickerPopup
import com.syrino.android.features.content.polls.components.PollChoiceComponent
import com.syrino.android.features.feed.cards.post.StoryComponent
import com.syrino.android.features.feed.cards.prompt.faceexplorer.FaceExplorerComponent
import com.syrino.android.features.live.components.GlobalLiveGalleryComponent
import com.syrino.android.features.live.components.GlobalLiveItemComponent
import com.syrino.android.features.live.components.LiveBroadcastLoadingComponent
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.live.components.PermissionsRequestComposite
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.views.fragments.LiveBroadcastSettingsFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.selectnetwork.ExternalAddANetworkComponent
import com.syrino.android.features.onboarding.external.screens.selectnetwork.ExternalNetworkListItemComponent
import com.syrino.android.features.onboarding.external.screens.start.splash.components.ExternalSplashBrandedMightyComponent
import com.syrino.android.features.onboarding.external.screens.start.splash.components.ExternalSplashBrandedProComponent
import com.syrino.android.features.onboarding.external.screens.start.splash.components.ExternalSplashMightyComponent
import com.syrino.android.features.onboarding.external.screens.start.splash.components.ExternalSplashProComponent
import com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components.ExternalMembershipStatusStepComponent
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.internal.component.CancelProgressComponent
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.features.web3.connection.BaseWalletConnector
import com.syrino.android.features.web3.connection.walletconnect.WalletConnectConnector
import com.syrino.android.features.web3.connection.walletconnect.session.WalletConnectConfig
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.views.IconView
import kotlinx.coroutines.launch
import org.walletconnect.Session
import timber.log.Timber

/**
 * Implements the Kotlin function type returning Any?, so callers get an untyped result and must
 * cast it to what their case yields. For example, case 1 yields an Int, case 7 yields Unit and
 * case 26 may yield null.
 */
class SwitchSupplier(val target: Any?, val caseId: Int) : () -> Any? {

    override fun invoke(): Any? {

        // The when is used as an expression, so the last expression of each branch is the return
        // value. That is why branches that only act end with an explicit Unit.
        return when (caseId) {
            0 -> {
                val popup: StrictPrivacyPopup = (target as StrictPrivacyPopup)

                with(popup) {
                    // Reads the popup's type argument, with 2 as the default.
                    getArgumentSafe("type", 2)
                }
            }
            1 -> {
                val fragmentModel: MainFragmentModel = (target as MainFragmentModel)

                with(fragmentModel) {
                    // Returns the current number of fragment history entries, read again on every
                    // invoke, so the count is never cached.
                    fragmentHistoryArray.size
                }
            }
            2 -> {
                val component: GlobalLiveGalleryComponent = (target as GlobalLiveGalleryComponent)

                with(component) {
                    // The binding cases (2 to 4, 8 to 15, 18, 19, 28 and the fallback) call the
                    // generated bind on an existing rootView. bind does not inflate anything, so
                    // rootView must already hold the matching layout or bind throws.
                    ComponentGlobalLiveGalleryBinding.bind(rootView)
                }
            }
            3 -> {
                val component: GlobalLiveItemComponent = (target as GlobalLiveItemComponent)

                with(component) {
                    ComponentGlobalLiveItemBinding.bind(rootView)
                }
            }
            4 -> {
                val component: LiveBroadcastLoadingComponent = (target as LiveBroadcastLoadingComponent)

                with(component) {
                    ComponentLiveBroadcastLoadingBinding.bind(rootView)
                }
            }
            5 -> {
                val composite: LiveBroadcastMediaSetupComposite = (target as LiveBroadcastMediaSetupComposite)

                with(composite) {
                    // Builds a new check-circle icon on every call, coloured with the success
                    // colour for the current dark or light theme and sized 24. The ViewComponent
                    // is created before styling, but it wraps the same IconView, so the styling
                    // still shows.
                    val icon = IconView(this.rootView.context)
                    val component = ViewComponent(icon)
                    icon.paintColor(
                        ifDarkLight(
                            MNColor.darkIconSuccessColor,
                            MNColor.iconSuccessColor
                        )
                    )
                    icon.setImageResource(R.drawable.ic_check_circle)
                    icon.setIconSize(IconSize.SIZE_24)
                    component
                }
            }
            6 -> {
                val composite: PermissionsRequestComposite = (target as PermissionsRequestComposite)

                with(composite) {
                    // Returns a layout inflater obtained from the composite's rootView.
                    rootView.getLayoutInflater()
                }
            }
            7 -> {
                val command: NavigationCommand = (target as NavigationCommand)

                with(command) {
                    // When the command needs the UI thread, any loading dialog is closed before
                    // onExecution runs. Otherwise the dialog is left as it is, and the branch
                    // returns Unit either way.
                    if (requiresUiThread) {
                        LoadingDialog.close()
                    }
                    onExecution()
                    Unit
                }
            }
            8 -> {
                val component: StoryComponent = (target as StoryComponent)

                with(component) {
                    ComponentStoryBinding.bind(rootView)
                }
            }
            9 -> {
                val component: ExternalAddANetworkComponent = (target as ExternalAddANetworkComponent)

                with(component) {
                    // Cases 9 and 10 both use ComponentNetworkListItemBinding, so the add-network
                    // and network-item components must sit on the same list-item layout.
                    ComponentNetworkListItemBinding.bind(rootView)
                }
            }
            10 -> {
                val component: ExternalNetworkListItemComponent = (target as ExternalNetworkListItemComponent)

                with(component) {
                    ComponentNetworkListItemBinding.bind(rootView)
                }
            }
            11 -> {
                val component: ExternalSplashBrandedMightyComponent =
                    (target as ExternalSplashBrandedMightyComponent)

                with(component) {
                    // Cases 11 to 14 each bind a splash component to its own layout. The branded
                    // pro component uses SplashFragmentBrandedBinding, and the plain pro component
                    // uses SplashFragmentBinding.
                    SplashFragmentBrandedMightyBinding.bind(rootView)
                }
            }
            12 -> {
                val component: ExternalSplashBrandedProComponent = (target as ExternalSplashBrandedProComponent)

                with(component) {
                    SplashFragmentBrandedBinding.bind(rootView)
                }
            }
            13 -> {
                val component: ExternalSplashMightyComponent = (target as ExternalSplashMightyComponent)

                with(component) {
                    SplashFragmentMightyBinding.bind(rootView)
                }
            }
            14 -> {
                val component: ExternalSplashProComponent = (target as ExternalSplashProComponent)

                with(component) {
                    SplashFragmentBinding.bind(rootView)
                }
            }
            15 -> {
                val component: ComposerComponent = (target as ComposerComponent)

                with(component) {
                    ComposerComponentBinding.bind(rootView)
                }
            }
            16 -> {
                val throwable: Throwable = (target as Throwable)

                with(throwable) {
                    // An ActivityNotFoundException gets the could-not-open-link message, and any
                    // other throwable gets the general error message. The throwable is only
                    // reported, never rethrown.
                    ToastUtil.showError(
                        if (this is ActivityNotFoundException) R.string.error_could_not_open_link else R.string.general_error
                    )
                    Unit
                }
            }
            17 -> {
                val event: UserActivityEvent = (target as UserActivityEvent)

                with(event) {
                    // Launches notify on the event's own coroutine scope and returns Unit at once,
                    // without waiting for the coroutine to finish.
                    _coroutineScope.launch {
                        notify()
                    }
                    Unit
                }
            }
            18 -> {
                val component: FaceExplorerComponent = (target as FaceExplorerComponent)

                with(component) {
                    FeedCardFaceExploreLayoutBinding.bind(rootView)
                }
            }
            19 -> {
                val component: ExternalMembershipStatusStepComponent =
                    (target as ExternalMembershipStatusStepComponent)

                with(component) {
                    ComponentMembershipStatusStepBinding.bind(rootView)
                }
            }
            20 -> {
                val connector: BaseWalletConnector = (target as BaseWalletConnector)

                with(connector) {
                    // Builds the message from the connector's current action and wallet address
                    // and stores it. The branch returns that same stored value, so later reads of
                    // message match what the caller received.
                    message = createMessage(action, walletAddress)

                    message
                }
            }
            21 -> {
                val notification: NotificationData = (target as NotificationData)

                with(notification) {
                    // The notification is marked read by its id before its link is handed to the
                    // deep link manager with all three flags set to true.
                    NotificationManager.markNotificationAsRead(id)
                    DeepLinkManager.handleLink(link, true, true, true)
                    Unit
                }
            }
            22 -> {
                val fragment: LiveBroadcastSettingsFragment = (target as LiveBroadcastSettingsFragment)

                with(fragment) {
                    // Both live fragments read the live_broadcast argument and fall back to
                    // LiveBroadcast.empty() when it is absent, so callers never receive null here.
                    getArgumentSafe("live_broadcast", LiveBroadcast.empty())
                }
            }
            23 -> {
                val fragment: LiveSpaceParticipantsFragment = (target as LiveSpaceParticipantsFragment)

                with(fragment) {
                    getArgumentSafe("live_broadcast", LiveBroadcast.empty())
                }
            }
            24 -> {
                val connector: WalletConnectConnector = (target as WalletConnectConnector)

                with(connector) {
                    // Returns the connector's provider prefix, computed again on every invoke.
                    createProviderPrefix()
                }
            }
            25 -> {
                val popup: GifPickerPopup = (target as GifPickerPopup)

                with(popup) {
                    // Reads the analytics_context argument, with a new AnalyticsContext as the
                    // default.
                    getArgumentSafe(
                        "analytics_context",
                        AnalyticsContext()
                    )
                }
            }
            26 -> {
                val fragmentModel: ExternalScreeningQuestionsFragmentModel =
                    (target as ExternalScreeningQuestionsFragmentModel)

                with(fragmentModel) {
                    // Maps the onboarding strategy to a screen-view event. For example,
                    // QUESTIONS_GATE gives PAID_SCREENING_QUESTIONS and
                    // PRIVATE_QUESTIONS_AND_APPROVAL gives PRIVATE_SCREENING_QUESTIONS. A matched
                    // event is then wrapped as a member-funnel analytics model.
                    when (strategyType) {
                        ExternalOnboardingStrategy.QUESTIONS_GATE -> {
                            ViewScreenEvent.PAID_SCREENING_QUESTIONS
                        }
                        ExternalOnboardingStrategy.PRIVATE_QUESTIONS_AND_APPROVAL -> {
                            ViewScreenEvent.PRIVATE_SCREENING_QUESTIONS
                        }
                        ExternalOnboardingStrategy.PAID_QUESTIONS_AND_APPROVAL -> {
                            ViewScreenEvent.PAID_SCREENING_QUESTIONS_WITH_APPROVAL
                        }
                        else -> {
                            // Any other strategy yields null, which skips the let and reaches the
                            // error log below.
                            null
                        }
                    }?.let { event ->
                        ViewScreenAnalyticsEventModel(event, ObjectType.MEMBER_FUNNEL)
                    } ?: run {
                        // This runs only when no event matched, because the let lambda always
                        // returns a model. The caller then gets null.
                        Timber.e("Unexpected strategy when determining ViewScreenEvent for analytics.")
                        null
                    }
                }
            }
            27 -> {
                val config: WalletConnectConfig = (target as WalletConnectConfig)

                with(config) {
                    // Wraps the config's description, url, icon and name into a new WalletConnect
                    // Session.PeerMeta on every invoke.
                    Session.PeerMeta(_description, _url, _icon, _name)
                }
            }
            28 -> {
                val component: PollChoiceComponent = (target as PollChoiceComponent)

                with(component) {
                    // Binds a poll choice component to its layout.
                    ComponentPollChoiceBinding.bind(this.rootView)
                }
            }
            else -> {
                // This branch catches case id 29 and above as well as negative ids. A target of
                // any other type paired with such an id fails the cast here.
                val component: CancelProgressComponent = (target as CancelProgressComponent)

                with(component) {
                    ComponentCancelProgressBinding.bind(this.rootView)
                }
            }
        }
    }
}
