/*
 * Hosts the signed-in user's main screen: a navigation drawer, a bottom navigation bar bound to
 * the fragment nav host, and an update banner. In onCreate the view binding and the drawer header
 * binding are built first, then the view model's live data is observed to fill the header, open
 * the socket, react to the request result and offer app updates. Drawer taps launch other
 * activities or dialogs, and logout asks for confirmation before calling the view model. A local
 * broadcast and the settings screen's result feed back in, refreshing the user or closing this
 * activity. The socket and receiver opened in onCreate are released in onDestroy.
 */
package com.brinerio.cd.dashboard

import com.brinerio.cd.AppConstant
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.brinerio.cd.R
import com.brinerio.cd.SecondaryActivity
import com.brinerio.cd.databinding.ActivityDashboardBinding
import com.brinerio.cd.databinding.NavHeaderMainBinding
import com.brinerio.cd.profile.ProfileActivity
import com.brinerio.cd.profile.detail.PlayerDialog
import com.brinerio.cd.rewards.InviteAndEarnActivity
import com.brinerio.cd.settings.ui.SettingsActivity
import com.brinerio.cd.splash.SplashActivity
import com.brinerio.cricdost.AboutUsActivity
import com.brinerio.cricdost.app.SocketIOHandler
import com.brinerio.cricdost.cricspace.view.CricSpaceFragment
import com.brinerio.cricdost.databinding.DialogConfirmationBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.team.view.CreateTeamActivity
import com.brinerio.cricdost.tournament.view.CreateTournamentActivity
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.SharedPrefUtils
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.CreateMatchActivity
import com.brinerio.streaming.manage.ui.DialogStreamMatch

/**
 * Also serves as the CricSpace fragment's callback, so that fragment can open a player's details
 * through this activity's fragment manager.
 */
class DashboardActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, CricSpaceFragment.CricspaceInterface {

    private var _binding: ActivityDashboardBinding? = null
    /**
     * Throws once onDestroy has set the backing field to null, so it must not be read from
     * callbacks that run after destruction.
     */
    private val binding get() = _binding!!

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var headerBinding: NavHeaderMainBinding

    /**
     * Built lazily, the first time the view model factory below needs it.
     */
    private val repository: AppRepository by lazy {
        AppRepository()
    }
    /**
     * The factory receives the application and the repository; the view model lives across
     * configuration changes, while this activity is recreated.
     */
    private val viewModel: DashboardViewModel by viewModels {
        DashboardViewModelProviderFactory(application, repository)
    }
    /**
     * Replaced by a new instance on each update-check emission; null until the first one, so the
     * banner's click handlers use safe calls.
     */
    var updateChecker: UpdateChecker? = null
    /**
     * Any "update_user" local broadcast asks the view model to reload the user, which flows back
     * into the header through the user observer.
     */
    var mProUpdateRefresh: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.fetchUserData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appBarMain.toolbar)
        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navDrawerView
        navView.itemIconTintList = null
        navView.setNavigationItemSelectedListener(this)
        val bottomNav = binding.appBarMain.contentLayout.navView
        bottomNav.background = null
        // The third bottom item is disabled so it cannot be selected as a destination.
        bottomNav.menu.getItem(2).isEnabled = false
        bottomNav.itemIconTintList = null;
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val navController = findNavController(R.id.nav_host_fragment_activity_dashboard)
        // Destinations in this set show the drawer icon rather than an Up arrow in the toolbar.
        val topLevelDestinationIds = setOf(
            R.id.bottom_nav_cricspace,
            R.id.bottom_nav_cricket,
            R.id.bottom_nav_cric_360,
            R.id.bottom_nav_near_me
        )
        // The fallback listener returns false, so when navigateUp cannot handle Up,
        // onSupportNavigateUp falls through to the superclass call.
        appBarConfiguration =
            AppBarConfiguration.Builder(topLevelDestinationIds).setOpenableLayout(drawerLayout)
                .setFallbackOnNavigateUpListener { return@setFallbackOnNavigateUpListener false }
                .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        bottomNav.setupWithNavController(navController)

        val header = navView.getHeaderView(0)
        // Must be bound before handleClickEvents, which sets listeners on this header binding.
        headerBinding = NavHeaderMainBinding.bind(header)

        // Runs on each user emission, including the reloads from the broadcast receiver, so header
        // text, images and the socket identity are refreshed every time.
        viewModel.user.observe(this) { user ->
            headerBinding.userName.text = user.fullname
            headerBinding.txtSkills.text = user.skills
            Utils.loadImage(headerBinding.userDp, user.userDp, R.drawable.default_profile_pic)
            Utils.loadImage(headerBinding.imgSkills, R.drawable.ic_bat)

            // The socket is configured with this user's id and device key and then connected; the
            // connection is closed in onDestroy.
            SocketIOHandler.setSocket(user.userId, user.deviceKey)
            SocketIOHandler.establishConnection()

            // Premium users get the upgrade entry hidden; the final branch shows it and labels the
            // user as free.
            if (user.isPremiumUser) {
                headerBinding.proFeature.visibility = View.GONE
                headerBinding.showProStatus.text = "Premium User"
            } else if ("".isNotBlank()) {
                headerBinding.proFeature.visibility = View.GONE
                headerBinding.showProStatus.text = "Free User"
                headerBinding.showProStatus.visibility = View.INVISIBLE
            } else {
                headerBinding.proFeature.visibility = View.VISIBLE
                headerBinding.showProStatus.text = "Free User"
            }
        }

        // These run after the header binding and navigation are set up, since they use both.
        handleClickEvents()
        observeResponse()
        configSideMenu()
        configBottomMenu()
        // A fragment sending a "view_match" result opens that match; getInt returns 0 when the
        // bundle holds no MATCH_ID.
        supportFragmentManager
            .setFragmentResultListener(
                "view_match",
                this
            ) { _, bundle ->
                val matchId = bundle.getInt("MATCH_ID")
                Utils.openMatchDetails(this@DashboardActivity, matchId, "")
            }

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mProUpdateRefresh, IntentFilter(
                "update_user"
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is removed before the binding is cleared, so a late broadcast cannot
        // refresh a destroyed screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mProUpdateRefresh)
        _binding = null
        SocketIOHandler.closeConnection()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_activity_dashboard)
        // Returns true when the nav controller handled Up or opened the drawer, otherwise the
        // default activity behaviour.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    private fun handleClickEvents() {
        headerBinding.layoutHeader.setOnClickListener {
            startActivity(Intent(this@DashboardActivity, ProfileActivity::class.java))
        }
        // The floating action button opens the create sheet, not a navigation destination.
        binding.appBarMain.contentLayout.fab.setOnClickListener {
            CricspaceBottomsheet().show(supportFragmentManager, "Create")
        }
        headerBinding.proFeature.setOnClickListener {
            val i = Intent(this@DashboardActivity, SecondaryActivity::class.java)
            i.putExtra(AppConstant.PAGE_TYPE, AppConstant.PAGE_TYPE_SUBSCRIBE_PRO)
            startActivity(i)
        }

        // Tapping the banner body or its button both start the update and hide the banner; the
        // close icon only hides it.
        binding.appBarMain.contentLayout.appUpdate.layoutUpdate.setOnClickListener {
            updateChecker?.startUpdate()
            binding.appBarMain.contentLayout.appUpdate.layoutUpdate.visibility = View.GONE
        }
        binding.appBarMain.contentLayout.appUpdate.imgCloseUpdate.setOnClickListener {
            binding.appBarMain.contentLayout.appUpdate.layoutUpdate.visibility = View.GONE
        }
        binding.appBarMain.contentLayout.appUpdate.btnUpdate.setOnClickListener {
            updateChecker?.startUpdate()
            binding.appBarMain.contentLayout.appUpdate.layoutUpdate.visibility = View.GONE
        }
    }

    private fun observeResponse() {
        // contentIfNotHandled hands each event out once, so a re-observed or recreated activity
        // does not act on the same result again.
        viewModel.xscResponse.observe(this) { event ->
            event.contentIfNotHandled?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        // On success the app restarts from the splash screen and this activity
                        // finishes, leaving it off the back stack.
                        startActivity(Intent(this@DashboardActivity, SplashActivity::class.java))
                        finish()
                    }

                    is Resource.Error -> {
                        // Errors without a message are ignored; the toast uses the context held by
                        // DataStoreUtil, not this activity.
                        response.message?.let { message ->
                            Utils.showToast(DataStoreUtil.context, message)
                        }
                    }

                    is Resource.Loading -> {
                    }
                }
            }
        }
        // The bundle carries the PROMPT flag and the VERSION number given to the checker; the
        // banner becomes visible only when it reports an update through updateAvailable.
        viewModel.appUpdateCheck.observe(this) { data ->
            updateChecker =
                UpdateChecker(
                    this@DashboardActivity,
                    data.getBoolean("PROMPT"),
                    data.getInt("VERSION"),
                    object : UpdateChecker.AppUpdateListener {
                        override fun updateAvailable() {
                            binding.appBarMain.contentLayout.appUpdate.layoutUpdate.visibility =
                                View.VISIBLE
                        }
                    }
                )
            updateChecker?.isUpdateAvailable()
        }
    }

    /**
     * Each case starts a screen, dialog or action, then the drawer is closed; item ids without a
     * case only close the drawer.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.nav_create_tournament -> {
                startActivity(Intent(this@DashboardActivity, CreateTournamentActivity::class.java))
            }

            R.id.nav_create_match -> {
                startActivity(Intent(this@DashboardActivity, CreateMatchActivity::class.java))
            }

            R.id.nav_create_team -> {
                startActivity(Intent(this@DashboardActivity, CreateTeamActivity::class.java))
            }

            R.id.nav_invite -> {
                startActivity(Intent(this@DashboardActivity, InviteAndEarnActivity::class.java))
            }

            R.id.nav_app_profile -> {
                startActivity(Intent(this@DashboardActivity, SecondaryActivity::class.java).apply {
                    putExtra(AppConstant.PAGE_TYPE, AppConstant.PAGE_TYPE_APP_PROFILE)
                })
            }

            R.id.nav_videos -> {
                startActivity(Intent(this@DashboardActivity, SecondaryActivity::class.java).apply {
                    putExtra(AppConstant.PAGE_TYPE, AppConstant.PAGE_TYPE_VIDEOS)
                })
            }

            R.id.nav_gallery -> {
                startActivity(Intent(this@DashboardActivity, SecondaryActivity::class.java).apply {
                    putExtra(AppConstant.PAGE_TYPE, AppConstant.PAGE_TYPE_GALLERY)
                })
            }

            R.id.nav_about_us -> {
                startActivity(Intent(this@DashboardActivity, AboutUsActivity::class.java))
            }

            R.id.nav_about_organizer -> {
                val i = Intent(this@DashboardActivity, SecondaryActivity::class.java)
                i.putExtra(AppConstant.PAGE_TYPE, AppConstant.PAGE_TYPE_CONTACT_US)
                startActivity(i)
            }

            R.id.nav_settings -> {
                // Launched through the result launcher so that an OK result from settings closes
                // this activity.
                startForResult.launch(Intent(this@DashboardActivity, SettingsActivity::class.java))
            }

            R.id.nav_chat -> {
                Utils.openSupportChat(this@DashboardActivity)
            }

            R.id.nav_rate_app -> {
                // First tries the store app's market URI; if no activity handles it, the same
                // package id is opened as a web page.
                try {
                    startActivity(rateIntentForUrl("market://details"))
                } catch (e: ActivityNotFoundException) {
                    startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"))
                }
            }

            R.id.nav_start_stream -> DialogStreamMatch().show(supportFragmentManager, "start stream")

            R.id.nav_logout -> {
                dialogConfirm(
                    "Confirm",
                    "Are you sure you want to Logout?"
                ) {
                    // Only a confirmed choice signs out; the success result then restarts the app
                    // through the xscResponse observer.
                    if (it) {
                        viewModel.makeSignOutApiCall()
                    }
                }
            }
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        // Returning false leaves the tapped drawer item unselected, since each entry opens a
        // separate screen.
        return false
    }

    private fun rateIntentForUrl(url: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, packageName)))
        // These flags open the store page as its own document task that is not kept in history
        // once the user leaves it.
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        intent.addFlags(flags)
        return intent
    }

    /**
     * Shows a non-cancelable confirmation dialog; with the negative button hidden, the callback
     * gets true from the positive button and false from the toolbar cancel icon, and each path
     * dismisses the dialog.
     */
    private fun dialogConfirm(title: String, message: String, isConfirmed: (Boolean) -> Unit) {
        val dialogBinding: DialogConfirmationBinding =
            DialogConfirmationBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).create()
        // The window exists once create() has run, so the non-null assertion holds here.
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialogBinding.toolbar.header.text = title
        dialogBinding.toolbar.cancel.visibility = View.VISIBLE
        dialogBinding.message.text = message
        dialogBinding.positiveButton.text = "Logout"
        dialogBinding.positiveButton.visibility = View.VISIBLE
        dialogBinding.negativeButton.visibility = View.GONE
        dialogBinding.positiveButton.setOnClickListener {
            isConfirmed(true)
            dialog.dismiss()
        }
        dialogBinding.negativeButton.setOnClickListener {
            isConfirmed(false)
            dialog.dismiss()
        }
        dialogBinding.toolbar.cancel.setOnClickListener {
            isConfirmed(false)
            dialog.dismiss()
        }
        dialog.setView(dialogBinding.root)
        dialog.show()
        // Set after show, so back presses and outside taps cannot dismiss the dialog without
        // calling the callback.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(null)
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the result
     * API requires.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * Opens a player's details as a dialog for the user id the CricSpace fragment passes in.
     */
    override fun viewUser(userId: String) {
        PlayerDialog.newInstance(userId).show(supportFragmentManager, "player details")
    }

    /**
     * Each drawer item's visibility comes from a stored flag read once here; later flag changes
     * show only after the activity is recreated.
     */
    private fun configSideMenu() {
        val navView: NavigationView = binding.navDrawerView
        navView.menu.apply {
            findItem(R.id.nav_app_profile).isVisible = SharedPrefUtils.canShowAppStats()
            findItem(R.id.nav_create_team).isVisible = SharedPrefUtils.canCreateTeam()
            findItem(R.id.nav_create_match).isVisible = SharedPrefUtils.canCreateMatch()
            findItem(R.id.nav_create_tournament).isVisible = SharedPrefUtils.canCreateTournament()
            findItem(R.id.nav_add_player).isVisible = SharedPrefUtils.canAddPlayer()

            findItem(R.id.nav_videos).isVisible = SharedPrefUtils.showAppVideos()
            findItem(R.id.nav_gallery).isVisible = SharedPrefUtils.showAppGallery()
            findItem(R.id.nav_about_us).isVisible = SharedPrefUtils.showAboutUs()
            findItem(R.id.nav_about_organizer).isVisible = SharedPrefUtils.showAboutOrganizer()
        }
    }

    private fun configBottomMenu() {
        // The bottom menu is only reconfigured when this config value is set
        val configQrCodeScan = "".isNotBlank()
        if (!configQrCodeScan) return
        val bottomMenu = binding.appBarMain.contentLayout.navView
        bottomMenu.menu.apply {
            // The plus-button flag decides both the placeholder item and the floating button
            // together, so the gap and the button match.
            findItem(R.id.bottom_nav_cricspace).isVisible = true
            findItem(R.id.bottom_nav_cricket).isVisible = true
            if (SharedPrefUtils.canShowBottomMenuPlusButton()) {
                findItem(R.id.placeholder).isVisible = true
                binding.appBarMain.contentLayout.fab.visibility = View.VISIBLE

            } else {
                findItem(R.id.placeholder).isVisible = false
                binding.appBarMain.contentLayout.fab.visibility = View.GONE
            }
            findItem(R.id.bottom_nav_cric_360).isVisible = true
            // Without the near-me flag, that item is removed and an "About" item with the logo
            // icon is added in its place.
            if (SharedPrefUtils.canShowBottomMenuNearByMe()) {
                findItem(R.id.bottom_nav_near_me).isVisible = true
            } else {
                findItem(R.id.bottom_nav_near_me).isVisible = false
                removeItem(R.id.bottom_nav_near_me)
                add(
                    0, R.id.bottom_nav_about, 0, "About"
                ).apply {
                    setIcon(R.drawable.cd_logo)
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
            }
        }
    }
}
