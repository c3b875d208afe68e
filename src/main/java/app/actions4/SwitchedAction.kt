/*
 * Packs many small UI and network follow-up steps into one serializable action whose integer kind
 * picks the branch that runThrows executes. Each branch casts target and argument to the types it
 * expects, so passing objects that don't match the kind fails with a ClassCastException only when
 * the action runs. Several branches defer work to a coroutine scope or the UI thread. Others chain
 * to further actions, such as ButtonResultConsumer and ActionDispatcher, built with kinds of their
 * own.
 */
package app.actions4

import android.content.Intent

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.data.json.FeedUpdateData
import com.syrino.android.data.models.Event
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.features.indicators.data.NewCourseworkEventData
import com.syrino.android.features.indicators.presenters.network.pusher.events.CoursesPusherEventListener
import com.syrino.android.features.invite.adapters.models.Contacts
import com.syrino.android.features.invite.screens.InviteContactsFragment
import com.syrino.android.features.live.components.LiveBroadcastLoadingModel
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.views.dialogs.ReadyToGoDialog
import com.syrino.android.features.live.views.fragments.InviteSpeakerFragment
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalPaidScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalPrivateScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.internal.screens.user.questions.InternalScreeningQuestionsFragmentModel
import com.syrino.android.features.search.SearchResults
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.features.settings.fragments.SettingsDeleteAccountFragment
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.features.web3.screens.ExternalWalletConfirmationModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog

import app.actions3.ButtonResultConsumer
import app.dispatch3.ActionDispatcher
import live.broadcast.ChangeCallback
import live.broadcast.NetworkSuccessCallback
import app.containers.BooleanCallback

import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.launch

import timber.log.Timber

// kind selects the action to run; the types of target and argument depend on it.
class SwitchedAction(val target: Any?, val argument: Any?, val kind: Int) : MNAction, Serializable {
	/**
	 * Any kind not listed below, including negative values and values above 27, falls to the else
	 * branch.
	 */
	override fun runThrows() {
		when (kind) {
			0  -> {
				val network = target as Network

				// Fetches only while the checklist is empty, so a later run skips the fetch once
				// items exist; the fragment is handed to the fetch.
				if (network.welcomeChecklist.isEmpty()) {
					network.welcomeChecklist.triggerFetch(argument as MainFragment)
				}
			}
			1  -> {
				val model = target as SearchBarModel
				val fragmentModel = argument as SearchFragmentModel

				// A blank term, either empty or whitespace only, clears the results instead of
				// searching. After either path, the badges, the filter state and both lists are
				// refreshed.
				if (model.searchTerm.isNotBlank()) {
					Timber.d("Refreshing Search Results to reflect current search arguments: ${model.searchTerm}, ${fragmentModel.spaceId}")
					SearchResults.setSearchTermAndSpaceId(model.searchTerm, fragmentModel.spaceId)
					fragmentModel.resultsListModel.notifyDataSetChanged()
				} else {
					SearchResults.clear()
				}

				// Badges are rebuilt from the fragment model before the filter state is refreshed,
				// and both list models are marked dirty last.
				fragmentModel.filterAndSortBadgeListModel.setBadges(fragmentModel.buildBadges())
				fragmentModel.refreshFilterState()
				fragmentModel.filterAndSortBadgeListModel.markDirty()
				fragmentModel.resultsListModel.markDirty()
			}
			2  -> {
				val conversation = target as Conversation
				// Removes the conversation locally, then runs the optional follow-up (the cast
				// allows null), and only then forces the conversation list to update.
				Conversations.removeConversationById(conversation.id)
				MNCallback.safeInvoke(argument as MNAction?)
				Conversations.forceUpdate()
			}
			3  -> {
				val listener = target as CoursesPusherEventListener
				val data = argument as NewCourseworkEventData
				// Launched on the listener's own scope, so runThrows returns before the coursework
				// is handled.
				listener.scope.launch {
					listener.handleNewCoursework(data)
				}
			}
			4  -> {
				target as MainContainerFragment
				// The callback in argument receives whether the container is at its root.
				val atRoot = target.isAtRoot()
				argument as BooleanCallback
				argument.invoke(atRoot)
			}
			5  -> {
				target as InviteContactsFragment
				// Keeps contacts whose name or phone contains the search term, ignoring case. An
				// empty term matches every contact, because every string contains the empty
				// string.
				val list = target.contactList.filter {
					val model = argument as SearchBarModel
					it.name.lowercase().contains(model.searchTerm.lowercase())
					|| it.phone.lowercase().contains(model.searchTerm.lowercase())
				}

				target.inviteContactsListAdapter.updateSource(Contacts.create(ArrayList(list)))
				// Removes the full original range and inserts the filtered range. For example, 10
				// contacts filtered to 3 removes positions 0 to 9 and inserts 0 to 2, so every row
				// is redrawn.
				target.inviteContactsListAdapter.notifyItemRangeRemoved(0, target.contactList.size)
				target.inviteContactsListAdapter.notifyItemRangeInserted(0, list.size)
			}
			// The target may be null. The button model is wrapped in a ButtonResultConsumer of
			// kind 9 and passed to signOut alongside it.
			6  -> App.signOut(target as SettingsDeleteAccountFragment?, ButtonResultConsumer(argument as ButtonModel, 9))
			7  -> {
				val button = target as ButtonModel
				button.markIdle()

				val fragment = argument as StrictPrivacyPopup
				fragment.isSubmitting = false
				// The return intent carries Key::accepted_tos set to true. It is set before the
				// popup may navigate and before the full-screen dialog is dismissed.
				val intent = Intent().putExtra("Key::accepted_tos", true)
				FragmentNavigator.setReturnIntent(intent)
				fragment.canNavigate = true
				FullScreenContainerDialog.dismissIfShowing()
			}
			8  -> {
				val list = target as RsvpMembersList
				val card = list.card
				// Reloads the list for the card's current instance and passes that same index to
				// the instance listener. It then refreshes the list and finally runs the optional
				// follow-up.
				list.updateInstance(card.instanceIndex)
				MNCallback.safeInvoke(list.instanceChangeListener, list.card.instanceIndex)
				list.refreshList()
				MNCallback.safeInvoke(argument as MNAction?)
			}
			9  -> {
				val error = argument as CommandError
				// Wraps the command error as an endpoint-error DeepLinkResult for the nullable
				// consumer held in target.
				val result = DeepLinkResult.endpointError(error)
				MNCallback.safeInvoke(target as MNConsumer<DeepLinkResult>?, result)
			}
			10 -> {
				val toInvoke = target as Function1<DeepLinkResult, Unit?>
				val result = argument as DeepLinkResult
				toInvoke.invoke(result)
			}
			11 -> {
				val model = target as ComposerComponentModel
				// Reports progress of 100 before running the follow-up action.
				model.progressConsumer.accept(100)
				val action = argument as MNAction
				action.run()
			}
			12 -> {
				val event = target as UserActivityEvent
				val data = argument as FeedUpdateData
				// Runs on the event's own scope, so handling the feed update finishes after
				// runThrows returns.
				event.scope.launch {
					event.handleFeedUpdate(data)
				}
			}
			13 -> {
				val dialog = target as ReadyToGoDialog
				// The dialog's stored consumer is cast unchecked to accept a nullable
				// CommandError. Kind 14 does the same on the success path with ChimeMeetingData.
				val consumer = dialog.errorConsumer.value as MNConsumer<CommandError?>
				consumer.accept(argument as CommandError?)
			}
			14 -> {
				val dialog = target as ReadyToGoDialog
				val consumer = dialog.successConsumer.value as MNConsumer<ChimeMeetingData?>
				consumer.accept(argument as ChimeMeetingData?)
			}
			15 -> {
				target as InviteSpeakerFragment
				target.memberSearchModel().searchTerm = (argument as SearchBarModel).searchTerm
			}
			16 -> {
				val buttonModel = target as ButtonGutterModel
				buttonModel.markIdle()

				// Navigates back first, then shows a plural success toast whose count is the
				// number of selected members.
				FragmentNavigator.handleBackPressed()

				argument as InviteSpeakerFragment
				ToastUtil.showSuccess(MNString.fromPluralStringRes(R.plurals.status_speaker_invited_label, argument.selectedMembersModel().memberList.size))
			}
			17 -> {
				val model = target as LiveBroadcastLoadingModel
				val fragment = argument as LiveBroadcastFragment
				// Hands the loading model and fragment to an ActionDispatcher of kind 18, which
				// AppUtil runs on the UI thread.
				AppUtil.runOnUiThread(ActionDispatcher(model, fragment, 18))
			}
			18 -> {
				target as LiveBroadcastFragment
				// The broadcast's dismiss action runs before the URL given as argument is handled.
				target.dismissAction().run()
				val url = argument as String
				UrlUtil.handleUrl(url)
			}
			19 -> {
				target as LiveBroadcastFragment
				// Clears the content composite's children before running the action passed as
				// argument.
				target.contentComposite.clearChildren()
				(argument as MNAction).run()
			}
			20 -> {
				target as LiveBroadcastFragment
				target.onSetupTitle()
				// The property callback is registered before the camera is initialised and the
				// preview shown. The meeting is joined last, with the given data and a true flag.
				target.broadcastModel().addOnPropertyChangedCallback(target.propertyChangedCallback)
				target.broadcastModel().initializeCamera()
				target.showPreview(true)
				target.joinMeeting(argument as ChimeMeetingData, true)
			}
			21 -> {
				val fragment = target as LiveSpaceParticipantsFragment
				fragment.participantsModel().liveSpace.participantPresence.searchTerm = (argument as SearchBarModel).searchTerm
			}
			22 -> {
				// Kinds 22, 23 and the else branch hide the keyboard, run the target action, then
				// advance their questions model. Kind 24 follows the same order without hiding the
				// keyboard.
				AppUtil.hideKeyboard()
				(target as MNAction).run()
				val model = argument as ExternalPaidScreeningQuestionsFragmentModel
				model.goForward()
			}
			23 -> {
				AppUtil.hideKeyboard()
				val action = target as MNAction
				action.run()
				val model = argument as ExternalPrivateScreeningQuestionsFragmentModel
				model.goForward()
			}
			24 -> {
				val action = target as MNAction
				action.run()

				val model = argument as ExternalWalletConfirmationModel
				model.goForward()
			}
			25 -> {
				val card = target as SmallIndividualPromptCard
				// The card's transition state is cleared with false before the complete view is
				// populated from that same card.
				card.clearTransitionState(false)
				argument as SmallCompletePromptView
				argument.populateFromPrompt(card)
			}
			26 -> {
				// The dark loading dialog shows before the export request starts. The request's
				// success callback is built with kind 14 and its change callback with kind 25.
				LoadingDialog.showDark()

				val event = argument as Event
				NetworkPresenter.getEventExportData(target as SubscriptionHandler, event.id, NetworkSuccessCallback(event, 14), ChangeCallback(25))
			}
			27 -> {
				val count = target as AtomicInteger

				// Acts as a shared countdown. Each run decrements the count, and the follow-up
				// fires once the result is zero or less. For example, a count of 3 fires on the
				// third run, and a fourth run reaches -1 and fires again.
				if (count.decrementAndGet() <= 0) {
					Timber.d("All pending data fetched.")
					MNCallback.safeInvoke(argument as MNAction?)
				}
			}
			else -> {
				AppUtil.hideKeyboard()
				(target as MNAction).run()
				val model = argument as InternalScreeningQuestionsFragmentModel
				model.goForward()
			}
		}
	}
}
