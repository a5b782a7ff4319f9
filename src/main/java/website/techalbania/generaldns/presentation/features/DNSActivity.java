package website.techalbania.generaldns.presentation.features;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.view.Window;

import com.google.android.gms.activity;

import java.util.Objects;

import unnamed.ActivityComponents;
import unnamed.ActivityContentHelper;
import unnamed.ActivityEntryPoint;
import unnamed.ActivityEntryPointComponent;
import unnamed.ActivityHolder;
import unnamed.ActivityRef;
import unnamed.ActivityUtils;
import unnamed.AtomicHelper;
import unnamed.BaseActivity;
import unnamed.BaseMap;
import unnamed.BaseViewModelFactory;
import unnamed.CardModel;
import unnamed.Checks;
import unnamed.ClassKey;
import unnamed.ClassRegistry;
import unnamed.ColorConversions;
import unnamed.ColorValue;
import unnamed.CompletableTask;
import unnamed.ComponentOwner;
import unnamed.ComposeHostView;
import unnamed.ContentCallback;
import unnamed.ContentPadding;
import unnamed.ContextAwareListener;
import unnamed.ContextHelper;
import unnamed.CopyingMap;
import unnamed.DefaultKeyViewModel;
import unnamed.DefaultLayoutParams;
import unnamed.DefaultViewModelFactory;
import unnamed.DispatchLambda;
import unnamed.DnsViewModel;
import unnamed.EdgeToEdgeApi31;
import unnamed.EdgeToEdgeHelper;
import unnamed.EntryPointLookup;
import unnamed.ExecutorHolder;
import unnamed.ExtrasHolder;
import unnamed.FlowState;
import unnamed.KeyedViewModelStore;
import unnamed.LazyImpl;
import unnamed.Loading;
import unnamed.MainExecutor;
import unnamed.ModelStore;
import unnamed.MultiFunction;
import unnamed.PlayCoreLogger;
import unnamed.ProviderLambda;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.ScopedProvider;
import unnamed.SettingsSideEffectsContinuation;
import unnamed.SharedDnsClient;
import unnamed.ShowcaseState;
import unnamed.TaskListener;
import unnamed.TaskRunnable;
import unnamed.TaskSource;
import unnamed.UpdateAvailable;
import unnamed.UpdateContext;
import unnamed.UpdateDownloaded;
import unnamed.UpdateException;
import unnamed.UpdateHandler;
import unnamed.UpdateManagerImpl;
import unnamed.UpdateServiceImpl;
import unnamed.UpdateTask;
import unnamed.ViewModelKeys;
import unnamed.ViewModelScope;
import unnamed.ViewTreeLifecycle;
import unnamed.ViewTreeSavedState;
import unnamed.ViewTreeViewModelStore;

import website.techalbania.generaldns.R;

/**
 * Hosts the Compose UI for DnsViewModel, requests update info on create, and can start two
 * view-model actions once on resume when the intent asks for auto connect.
 */
public final class DNSActivity extends BaseActivity implements ComponentOwner {
    public static final int STABILITY = 0;
    public volatile ActivityComponents activityComponent;
    public boolean statusFlag;
    public final Object componentLock = new Object();
    public boolean injectedState = false;
    public final LazyImpl viewModelLazy;
    public final ResultLauncher activityResultLauncher;

    /**
     * The listener runs at once if a context is already present and is also kept for later
     * notifications. The view model is only created on the first viewModel() call, from the three
     * producers.
     */
    public DNSActivity() {
        ContextAwareListener listener = new ContextAwareListener(this);
        ContextHelper contextHelper = this.contextHelper;
        BaseActivity context = contextHelper.context;
        if (context != null) {
            listener.onContextAvailable(context);
        }
        contextHelper.listeners.add(listener);
        ProviderLambda factoryProducer = new ProviderLambda(this, 0);
        ClassKey viewModelClass = ClassRegistry.instance.classKey(DnsViewModel.class);
        ProviderLambda storeProducer = new ProviderLambda(this, 1);
        ProviderLambda extrasProducer = new ProviderLambda(this, 2);
        this.viewModelLazy = new LazyImpl();
        this.viewModelLazy.viewModelClass = viewModelClass;
        this.viewModelLazy.storeProducer = storeProducer;
        this.viewModelLazy.factoryProducer = factoryProducer;
        this.viewModelLazy.extrasProducer = extrasProducer;
        // Registration happens during construction, because the activity result API requires it
        // before the activity is started.
        this.activityResultLauncher = registerForActivityResult(new ResultContract(3), new ResultCallback(this));
    }

    @Override
    public final Object getComponent() {
        return activityComponent().getComponent();
    }

    @Override
    public final BaseViewModelFactory getDefaultViewModelProviderFactory() {
        BaseViewModelFactory factory = super.getDefaultViewModelProviderFactory();
        ScopedProvider entryPoint = (ScopedProvider) (ActivityEntryPoint) EntryPointLookup.get(ActivityEntryPoint.class, this);
        ViewModelKeys keys = entryPoint.viewModelKeys();
        ActivityEntryPointComponent builder = new ActivityEntryPointComponent(20, entryPoint.singletonComponent, entryPoint.retainedComponent);
        return new DefaultViewModelFactory(keys, Objects.requireNonNull(factory), builder);
    }

    /**
     * Double-checked locking: the volatile field publishes the built instance, and the lock
     * ensures only one instance is ever created.
     */
    public final ActivityComponents activityComponent() {
        if (activityComponent == null) {
            synchronized (componentLock) {
                if (activityComponent == null) {
                    activityComponent = new ActivityComponents(this);
                }
            }
        }
        return activityComponent;
    }

    public final DnsViewModel viewModel() {
        return (DnsViewModel) viewModelLazy.getValue();
    }

    /**
     * This calls super.onCreate itself, so onCreate must not call it again.
     */
    public final void setupSavedStateViewModel(Bundle bundle) {
        super.onCreate(bundle);
        ActivityComponents manager = activityComponent();
        ActivityHolder holder = manager.holder;
        BaseActivity owner = holder.owner;
        DNSActivity hostActivity = holder.activity;
        ActivityRef activityRef = new ActivityRef(hostActivity, 0);
        ModelStore store = owner.getViewModelStore();
        BaseMap defaultExtras = ActivityUtils.createExtras(owner);
        KeyedViewModelStore provider = new KeyedViewModelStore(store, activityRef, defaultExtras);
        ClassKey key = ClassRegistry.instance.classKey(DefaultKeyViewModel.class);
        String name = key.qualifiedName();
        // The qualified name is null for local and anonymous classes, which cannot be keyed.
        if (name != null) {
            // The key follows the ViewModelProvider default-key format, so the same
            // DefaultKeyViewModel instance is returned on every lookup for this store.
            ExtrasHolder extrasHolder = ((DefaultKeyViewModel) provider.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name))).extrasHolder;
            manager.extrasHolder = extrasHolder;
            // Extras are set only while empty, and only when the holder allows it; otherwise an
            // illegal state is reported.
            if (extrasHolder.extras == null) {
                BaseMap extras = manager.factory.defaultExtras();
                if (extrasHolder.extrasAllowed) {
                    extrasHolder.extras = (CopyingMap) extras;
                    return;
                }
                Checks.illegalState("setExtras should only be called for an Activity that extends ComponentActivity");
            }
            return;
        }
        Checks.illegalArgument("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdgeHelper edgeToEdge;
        activity.onCreate(this);
        if (Build.VERSION.SDK_INT >= 31) {
            edgeToEdge = new EdgeToEdgeApi31(this);
        } else {
            edgeToEdge = new EdgeToEdgeHelper(this);
        }
        edgeToEdge.enable();
        // Edge-to-edge is enabled before the base onCreate, which runs inside this call.
        setupSavedStateViewModel(bundle);
        SharedDnsClient dnsClient = viewModel().dnsClient;
        FlowState updateState = dnsClient.updateState;
        // Request update info only while no check is running and no update is known yet
        if (!(updateState.getValue() instanceof Loading) && !(updateState.getValue() instanceof UpdateAvailable)
                && !(updateState.getValue() instanceof UpdateDownloaded)) {
            // Loading is written only if the state is still null; any other value stays, but the
            // request is still sent.
            updateState.compareAndSet(null, Loading.INSTANCE);
            UpdateContext dnsService = dnsClient.dnsService;
            UpdateManagerImpl updateManager = dnsService.updateManager;
            String packageName = dnsService.context.getPackageName();
            PlayCoreLogger logger = UpdateManagerImpl.logger;
            UpdateServiceImpl updateService = updateManager.service;
            UpdateTask task;
            // Without an update service the task fails at once with code -9. The error is logged
            // only when the PlayCore tag is loggable at level 6, which is Log.ERROR.
            if (updateService == null) {
                Object[] args = {-9};
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", PlayCoreLogger.format(logger.prefix, "onError(%d)", args));
                }
                task = AtomicHelper.forException(new UpdateException(-9));
            } else {
                logger.info("requestUpdateInfo(%s)", packageName);
                TaskSource source = new TaskSource();
                // The request runnable is wrapped in a second runnable that is posted to the
                // service handler; callers only see source.task.
                TaskRunnable request = new TaskRunnable(updateManager, source, packageName, source);
                TaskRunnable runnable = new TaskRunnable(updateService, source, source, request);
                updateService.handler().post(runnable);
                task = source.task;
            }
            DispatchLambda onUpdateFlow = new DispatchLambda(dnsClient, 4);
            UpdateHandler onUpdateAvailable = new UpdateHandler(onUpdateFlow, 2);
            CompletableTask listeners = (CompletableTask) task.listenerQueue;
            MainExecutor executor = ExecutorHolder.main;
            // Each listener is added and then dispatched; both run on the main executor.
            listeners.add(new TaskListener(executor, onUpdateAvailable, (byte) 0));
            task.dispatch();
            UpdateHandler onUpdateDownloaded = new UpdateHandler(dnsClient, 3);
            listeners.add(new TaskListener(executor, onUpdateDownloaded));
            task.dispatch();
        }

        edgeToEdge.registerBackHandler(new ResultCallback(this));

        ContentPadding barStyle;
        // Both branches use transparent scrims and differ only in the style number and function
        // passed.
        if (((ShowcaseState) viewModel().themeState.getValue()).darkTheme) {
            int scrim = ColorConversions.toArgb(ColorValue.transparent);
            barStyle = new ContentPadding(scrim, scrim, 2, new MultiFunction(21));
        } else {
            long color = ColorValue.transparent;
            int scrim = ColorConversions.toArgb(color);
            int darkScrim = ColorConversions.toArgb(color);
            barStyle = new ContentPadding(scrim, darkScrim, 1, new MultiFunction(20));
        }
        ActivityContentHelper.apply(this, barStyle);
        ContentCallback contentCallback = new ContentCallback(this, 10);
        CardModel composable = new CardModel(true, -1841632875, contentCallback);
        ViewGroup.LayoutParams viewParams = DefaultLayoutParams.params;
        // An existing ComposeHostView at child 0 is reused, so its content is replaced rather than
        // a second view being stacked.
        ViewGroup content = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        View composeView = content.getChildAt(0);
        ComposeHostView compositionView = (composeView instanceof ComposeHostView) ? (ComposeHostView) composeView : null;
        if (compositionView != null) {
            compositionView.setParentCompositionContext(null);
            compositionView.setContent(composable);
        } else {
            ComposeHostView composeView2 = new ComposeHostView(this);
            composeView2.setParentCompositionContext(null);
            composeView2.setContent(composable);
            View decorView = getWindow().getDecorView();
            // Each view tree owner is set only when missing, so an owner set earlier is kept.
            // Compose needs these owners on the decor view once the view is attached.
            if (ViewTreeLifecycle.get(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewTreeViewModelStore.find(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedState.find(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(composeView2, DefaultLayoutParams.params);
        }
    }

    @Override
    public final void onDestroy() {
        ExtrasHolder extrasHolder;
        super.onDestroy();
        // activityComponent() builds the component here if it was never created.
        extrasHolder = activityComponent().extrasHolder;
        if (extrasHolder != null) {
            extrasHolder.extras = null;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one, so onResume reads the auto-connect extra from it.
        setIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Window.getWindow(this);
        try {
            if (getIntent().getBooleanExtra("auto_connect_on_resume", false)) {
                // The extra is removed before launching, so a later resume does not start the
                // actions again. Exceptions are ignored so that a failure here cannot break
                // resume.
                getIntent().removeExtra("auto_connect_on_resume");
                DnsViewModel viewModel = viewModel();
                ViewModelScope.launch(viewModel, new SettingsSideEffectsContinuation(viewModel, null, 3));
                DnsViewModel viewModel2 = viewModel();
                ViewModelScope.launch(viewModel2, new SettingsSideEffectsContinuation(viewModel2, null, 4));
            }
        } catch (Exception ignored) {
        }
    }
}
